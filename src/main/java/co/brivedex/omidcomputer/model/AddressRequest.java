package co.brivedex.omidcomputer.model;

/**
 * The address body NewAddressActivity sends on create and edit; the same fields as LocationInfo.
 */
public class AddressRequest {

    /**
     * Returns a LocationInfo. This class holds no fields of its own.
     */
    public static LocationInfo create(String title, String address, int postalCode, int cityId, String contactNumber, double lat, double lng) {
        return LocationInfo.create(title, address, postalCode, cityId, contactNumber, lat, lng);
    }
}
