/*
 * Maps a reply whose "results" object is a CategoryServices made of one Category (cover, icon,
 * title) and a list of ServiceItem entries with title, description, integer sale_price and
 * currency_unit. The items are reached through getResults().getServices(), and either step can
 * return null.
 */
package co.brivedex.omidcomputer.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.mvp.base.network.MessageResponse;

import java.util.List;

public class ServicesResponse extends MessageResponse {
    @Expose
    @SerializedName("results")
    private CategoryServices results;

    public CategoryServices getResults() {
        return results;
    }

    public static class Category {
        @Expose
        @SerializedName("cover")
        private String cover;
        @Expose
        @SerializedName("icon")
        private String icon;
        @Expose
        @SerializedName("title")
        private String title;
    }

    public static class CategoryServices {
        @Expose
        @SerializedName("category")
        private Category category;
        /**
         * Null when the services key is absent from the reply.
         */
        @Expose
        @SerializedName("services")
        private List<ServiceItem> services = null;

        public List<ServiceItem> getServices() {
            return services;
        }
    }

    public static class ServiceItem {
        @Expose
        @SerializedName("currency_unit")
        private String currencyUnit;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("id")
        private int id;
        /**
         * Kept as a whole int in the server's unit and paired with currency_unit for display; no
         * conversion is done here.
         */
        @Expose
        @SerializedName("sale_price")
        private int salePrice;
        @Expose
        @SerializedName("title")
        private String title;

        public String getCurrencyUnit() {
            return currencyUnit;
        }

        public String getDescription() {
            return description;
        }

        public int getSalePrice() {
            return salePrice;
        }

        public String getTitle() {
            return title;
        }
    }
}
