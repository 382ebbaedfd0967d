/*
 * Maps a reply that lists the services on an order together with their status and total. Results
 * holds a status title and code, a total price and OrderServiceItem entries, each with a title,
 * unit price, id, count and currency unit. Callers take getResults and then getServices to walk
 * the items.
 */
package co.brivedex.omidcomputer.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import core.mvp.base.network.MessageResponse;

public class OrderServicesResponse extends MessageResponse {


    @SerializedName("results")
    @Expose
    private OrderServicesResult results;

    public OrderServicesResult getResults() {
        return results;
    }

    /**
     * Order Service Result
     */
    public static class OrderServicesResult {
        @SerializedName("status_title")
        @Expose
        private String statusTitle;
        @SerializedName("status_code")
        @Expose
        private int statusCode;
        @SerializedName("total_price")
        @Expose
        private int totalPrice;
        @SerializedName("services")
        @Expose
        private List<OrderServiceItem> services;

        public List<OrderServiceItem> getServices() {
            return services;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public int getTotalPrice() {
            return totalPrice;
        }
    }

    /**
     * Order Service Item
     */
    public static class OrderServiceItem {
        @SerializedName("title")
        @Expose
        private String title;
        /**
         * Price and count are separate ints and nothing here combines them; for example, price
         * 5000 with count 2 gives a line total of 10000, which callers must compute themselves.
         */
        @SerializedName("price")
        @Expose
        private int price;
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("count")
        @Expose
        private int count;
        @SerializedName("currency_unit")
        @Expose
        private String currencyUnit;

        public int getCount() {
            return count;
        }

        public int getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }
    }
}
