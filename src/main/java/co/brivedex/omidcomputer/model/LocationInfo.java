/*
 * Holds an address record to send as a JSON body. Its camelCase fields map to keys such as
 * postal_code, city_id and contact_number, with the coordinates as lat and lng doubles.
 */
package co.brivedex.omidcomputer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationInfo {
    @SerializedName("title")
    @Expose
    String title;

    @SerializedName("address")
    @Expose
    String address;
    /**
     * Held as an int, so any leading zero in a postal code is not kept.
     */
    @SerializedName("postal_code")
    @Expose
    int postalCode;
    @SerializedName("city_id")
    @Expose
    int cityId;
    @SerializedName("contact_number")
    @Expose
    String contactNumber;
    @SerializedName("lat")
    @Expose
    double lat;
    @SerializedName("lng")
    @Expose
    double lng;

    public LocationInfo(String title, String address, int postalCode, int cityId, String contactNumber, double lat, double lng) {
        this.title = title;
        this.address = address;
        this.postalCode = postalCode;
        this.cityId = cityId;
        this.contactNumber = contactNumber;
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Static factory taking the same arguments in the same order as the constructor.
     */
    public static LocationInfo create(String title, String address, int postalCode, int cityId, String contactNumber, double lat, double lng) {
        return new LocationInfo(title, address, postalCode, cityId, contactNumber, lat, lng);
    }
}
