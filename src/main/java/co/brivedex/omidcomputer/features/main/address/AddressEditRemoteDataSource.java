/*
 * Implements the address edit data source by turning each call into a request on the app's
 * ApiInterface. The data source is shared through a lazily created single instance.
 */
package co.brivedex.omidcomputer.features.main.address;

import android.content.Context;

import co.brivedex.omidcomputer.data.source.ApiInterface;
import co.brivedex.omidcomputer.model.ItemListResponse;
import co.brivedex.omidcomputer.model.LocationInfo;

import core.mvp.base.network.ApiClient;
import core.mvp.base.network.MessageResponse;

import io.reactivex.Observable;

public class AddressEditRemoteDataSource implements AddressEditDataSource {
    private static AddressEditRemoteDataSource instance;

    private AddressEditRemoteDataSource() {

    }

    /**
     * The first call creates the instance and later calls return that same one. There is no
     * locking, so callers are expected to stay on one thread.
     */
    public static AddressEditRemoteDataSource getInstance() {
        if (instance == null) {
            instance = new AddressEditRemoteDataSource();
        }
        return instance;
    }

    @Override
    public Observable<ItemListResponse> fetchCities(Context context) {
        // A client and an ApiInterface proxy are built from the context on every call. The data
        // source keeps no network state of its own.
        return ApiClient.getClient(context).create(ApiInterface.class)
                .getCitiesWorker();
    }

    @Override
    public Observable<MessageResponse> addAddress(Context context, LocationInfo location) {
        return ApiClient.getClient(context).create(ApiInterface.class)
                .addNewAddress(location);
    }

    @Override
    public Observable<MessageResponse> updateAddress(Context context, LocationInfo location, int addressId) {
        return ApiClient.getClient(context).create(ApiInterface.class)
                .editAddress(location, addressId);
    }
}
