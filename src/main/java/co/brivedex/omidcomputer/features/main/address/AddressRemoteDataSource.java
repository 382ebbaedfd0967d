/*
 * Fetches and deletes addresses through ApiInterface. It serves one lazily created shared instance
 * to the address list presenter.
 */
package co.brivedex.omidcomputer.features.main.address;

import android.content.Context;

import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.model.Address;

import core.mvp.base.network.ApiClient;
import core.mvp.base.network.MessageResponse;

import io.reactivex.Observable;

public class AddressRemoteDataSource implements AddressRepository {
    private static AddressRemoteDataSource instance;

    private AddressRemoteDataSource() {

    }

    public static AddressRemoteDataSource getInstance() {
        if (instance == null) {
            instance = new AddressRemoteDataSource();
        }
        return instance;
    }

    @Override
    public Observable<Address> fetchAddresses(Context context) {
        return ApiClient.getClient(context).create(ApiInterface.class)
                .getAddress();
    }

    @Override
    public Observable<MessageResponse> removeAddress(Context context, int addressId) {
        // Only the id is sent. The returned Observable does nothing until the presenter subscribes
        // to it.
        return ApiClient.getClient(context).create(ApiInterface.class).deleteAddress(addressId);
    }
}
