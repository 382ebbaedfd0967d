/*
 * Maps a reply whose "results" array lists Product entries with title, icon, cover, preview price,
 * currency and an integer gender_important. Product also carries a mutable quantity that no JSON
 * key sets.
 */
package co.brivedex.omidcomputer.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.mvp.base.network.MessageResponse;

import java.util.List;

public class ProductListResponse extends MessageResponse {
    @Expose
    @SerializedName("results")
    private List<Product> results = null;

    public List<Product> getResults() {
        return results;
    }

    public static class Product {
        @Expose
        @SerializedName("cover")
        private String cover;
        @Expose
        @SerializedName("currency_unit")
        private String currencyUnit;
        @Expose
        @SerializedName("description")
        private String description;
        /**
         * An int rather than a boolean, and the class puts no range on it.
         */
        @Expose
        @SerializedName("gender_important")
        private int genderImportant;
        @Expose
        @SerializedName("icon")
        private String icon;
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("preview_price")
        private int previewPrice;
        @Expose
        @SerializedName("title")
        private String title;

        private int quantity;

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getCover() {
            return cover;
        }

        public int getGenderImportant() {
            return genderImportant;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
