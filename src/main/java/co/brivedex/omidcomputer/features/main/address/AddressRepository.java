/*
 * Address data source: fetchAddresses emits the address list, and removeAddress emits the server's
 * reply after deleting an address by id, both as RxJava Observables.
 */
package co.brivedex.omidcomputer.features.main.address;

import android.content.Context;

import co.brivedex.omidcomputer.model.Address;

import core.mvp.base.network.MessageResponse;

import io.reactivex.Observable;

public interface AddressRepository {
    Observable<Address> fetchAddresses(Context context);

    Observable<MessageResponse> removeAddress(Context context, int addressId);

}
