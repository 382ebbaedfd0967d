/*
 * Models a JSON address-list response for Gson: a results list of address records on top of the
 * success flag and messages inherited from MessageResponse. Each Results entry carries the fields
 * sent by the server plus a selection flag with no JSON mapping. Address$$Parcelable and
 * Address$Results$$Parcelable copy these objects through Android parcels using the getters and
 * setters here. A new field therefore needs matching lines in both the writers and readers there.
 */
package co.brivedex.omidcomputer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.mvp.base.network.MessageResponse;

import java.util.List;

/**
 * Address list response parsed with Gson; the flag and message fields come from MessageResponse.
 */
public class Address extends MessageResponse {

    /**
     * Stays null when the response has no results key; the parcel writer records that case as
     * length -1.
     */
    @Expose
    @SerializedName("results")
    private List<Results> results;

    public List<Results> getResults() {
        return results;
    }

    public void setResults(List<Results> results) {
        this.results = results;
    }


    /**
     * Static, with an implicit no-argument constructor, which Address$Results$$Parcelable.read
     * uses to create instances.
     */
    public static class Results {

        @Expose
        @SerializedName("address")
        private String address;
        @Expose
        @SerializedName("city_id")
        private int city_id;
        @Expose
        @SerializedName("city_label")
        private String city_label;
        @Expose
        @SerializedName("contact_number")
        private String contact_number;
        @Expose
        @SerializedName("created_at")
        private String created_at;
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("is_default")
        private int is_default;
        /**
         * Coordinates are doubles and go to parcels through writeDouble, so they keep full
         * precision.
         */
        @Expose
        @SerializedName("lat")
        private double lat;
        @Expose
        @SerializedName("lng")
        private double lng;
        @Expose
        @SerializedName("postal_code")
        private String postal_code;
        @Expose
        @SerializedName("title")
        private String title;

        boolean isSelected;

        public String getAddress() {
            return address;
        }

        public int getCity_id() {
            return city_id;
        }

        public String getCity_label() {
            return city_label;
        }

        public String getContact_number() {
            return contact_number;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getId() {
            return id;
        }

        public int getIs_default() {
            return is_default;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getPostal_code() {
            return postal_code;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public void setCity_label(String city_label) {
            this.city_label = city_label;
        }

        public void setContact_number(String contact_number) {
            this.contact_number = contact_number;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setPostal_code(String postal_code) {
            this.postal_code = postal_code;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }


    }
}
