/*
 * Models the reply for one service's details. Its results part carries titles, description,
 * catalog and category strings, integer prices and flags, an image list and a list of subservices,
 * each with an id and a title. Gson fills it from JSON, and the setters let the Parcel wrappers
 * rebuild the same objects field by field. Each field here therefore has a matching write step and
 * read step in those wrappers.
 */
package co.brivedex.omidcomputer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import core.mvp.base.network.MessageResponse;

public class DetailService extends MessageResponse {
    /**
     * Filled by Gson from the results key, or by setResults when the object is rebuilt from a
     * Parcel.
     */
    @SerializedName("results")
    @Expose
    private Results results;

    public Results getResults() {
        return results;
    }

    /**
     * Used when rebuilding from a Parcel; Gson sets the field directly instead.
     */
    public void setResults(Results results) {
        this.results = results;
    }


    /**
     * A plain id and title pair; its implicit no-argument constructor and its setters are what the
     * Subservices Parcel wrapper uses to rebuild it.
     */
    public static class Subservices {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("title")
        @Expose
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Field names keep the JSON snake_case spelling, and the getters and setters follow them, so
     * the Parcel wrapper's calls such as getSale_price line up with the keys.
     */
    public static class Results {

        /**
         * Null when absent from the JSON; the Parcel wrapper writes a count of -1 for null, so the
         * null survives a round trip.
         */
        @SerializedName("images")
        @Expose
        private List<String> images;
        @SerializedName("secondary_title")
        @Expose
        private String secondary_title;
        /**
         * is_active, is_offer and gender_important are ints rather than booleans. Each holds
         * whatever number the JSON gives and defaults to 0 when its key is absent.
         */
        @SerializedName("is_active")
        @Expose
        private int is_active;
        @SerializedName("catalog")
        @Expose
        private String catalog;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("discount")
        @Expose
        private int discount;
        /**
         * Follows the same null rule as images; each element is a Subservices with its own
         * identity number in the Parcel.
         */
        @SerializedName("subservices")
        @Expose
        private List<Subservices> subservices;
        @SerializedName("currency_unit")
        @Expose
        private String currency_unit;
        @SerializedName("title")
        @Expose
        private String title;
        /**
         * Prices and discount are ints, so Gson fails on a JSON value with a fractional part for
         * them.
         */
        @SerializedName("sale_price")
        @Expose
        private int sale_price;
        @SerializedName("is_offer")
        @Expose
        private int is_offer;
        @SerializedName("count_unit")
        @Expose
        private String count_unit;
        @SerializedName("gender_important")
        @Expose
        private int gender_important;
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("category")
        @Expose
        private String category;

        /**
         * Its place in the Parcel layout is set by the wrapper's write order, where it comes last;
         * field order in this class has no effect there.
         */
        @SerializedName("preview_price")
        @Expose
        private int preview_price;

        public String getCatalog() {
            return catalog;
        }

        public String getCategory() {
            return category;
        }

        public String getCount_unit() {
            return count_unit;
        }

        public String getCurrency_unit() {
            return currency_unit;
        }

        public String getDescription() {
            return description;
        }

        public int getDiscount() {
            return discount;
        }

        public int getGender_important() {
            return gender_important;
        }

        public int getId() {
            return id;
        }

        public List<String> getImages() {
            return images;
        }

        public int getIs_active() {
            return is_active;
        }

        public int getIs_offer() {
            return is_offer;
        }

        public int getPreview_price() {
            return preview_price;
        }

        public int getSale_price() {
            return sale_price;
        }

        public String getSecondary_title() {
            return secondary_title;
        }

        public List<Subservices> getSubservices() {
            return subservices;
        }

        public String getTitle() {
            return title;
        }

        public void setCatalog(String catalog) {
            this.catalog = catalog;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCount_unit(String count_unit) {
            this.count_unit = count_unit;
        }

        public void setCurrency_unit(String currency_unit) {
            this.currency_unit = currency_unit;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public void setGender_important(int gender_important) {
            this.gender_important = gender_important;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setIs_active(int is_active) {
            this.is_active = is_active;
        }

        public void setIs_offer(int is_offer) {
            this.is_offer = is_offer;
        }

        public void setPreview_price(int preview_price) {
            this.preview_price = preview_price;
        }

        public void setSale_price(int sale_price) {
            this.sale_price = sale_price;
        }

        public void setSecondary_title(String secondary_title) {
            this.secondary_title = secondary_title;
        }

        public void setSubservices(List<Subservices> subservices) {
            this.subservices = subservices;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
