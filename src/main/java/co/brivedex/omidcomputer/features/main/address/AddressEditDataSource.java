package co.brivedex.omidcomputer.features.main.address;

import android.content.Context;

import co.brivedex.omidcomputer.model.ItemListResponse;
import co.brivedex.omidcomputer.model.LocationInfo;

import common.base.core.network.BaseResponse;

import g.b.l_2;

/**
 * Source for cities and for saving an address. Each method returns a stream that does nothing
 * until subscribed.
 */
public interface AddressEditDataSource {
    l_2<ItemListResponse> fetchCities(Context context);

    l_2<BaseResponse> addAddress(Context context, LocationInfo location);

    /**
     * Same location payload as addAddress, plus the id of the record to replace.
     */
    l_2<BaseResponse> updateAddress(Context context, LocationInfo location, int addressId);
}
