/*
 * Declares the three network calls behind the address add and edit screen: fetching cities,
 * creating an address and updating one by id. Each call returns an Observable.
 */
package co.brivedex.omidcomputer.features.main.address;

import android.content.Context;

import co.brivedex.omidcomputer.model.ItemListResponse;
import co.brivedex.omidcomputer.model.LocationInfo;

import core.mvp.base.network.MessageResponse;

import io.reactivex.Observable;

public interface AddressEditDataSource {
    Observable<ItemListResponse> fetchCities(Context context);

    Observable<MessageResponse> addAddress(Context context, LocationInfo location);

    Observable<MessageResponse> updateAddress(Context context, LocationInfo location, int addressId);
}
