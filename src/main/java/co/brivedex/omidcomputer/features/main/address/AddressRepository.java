package co.brivedex.omidcomputer.features.main.address;

import android.content.Context;

import co.brivedex.omidcomputer.model.Address;

/**
 * Remote access for fetching and removing the user's addresses.
 */
public interface AddressRepository {
    g.b.l_2<Address> fetchAddresses(Context context);

    /**
     * Removes the address with the given server id.
     */
    g.b.l_2<e.a.a.c.d_2> removeAddress(Context context, int addressId);

}
