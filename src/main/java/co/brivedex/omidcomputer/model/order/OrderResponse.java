/*
 * Maps the details of a single order from the results key of a reply: an id, a tracking code, a
 * status, scheduling strings, a total price, and nested provider, worker, address and step
 * objects. Callers go through getResults and then the getters of OrderDetails, which return the
 * nested objects directly. Any nested object missing from the JSON comes back null and must be
 * checked. Each step has a level, a title and a current marker, and services is kept as untyped
 * objects.
 */
package co.brivedex.omidcomputer.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import core.mvp.base.network.MessageResponse;

/**
 * Order Response
 */
public class OrderResponse extends MessageResponse {

    @SerializedName("results")
    @Expose
    private OrderDetails results;

    public OrderDetails getResults() {
        return results;
    }

    /**
     * Order Details
     */
    public static class OrderDetails {
        @SerializedName("id")
        @Expose
        private int id;
        /**
         * Parsed as int, so the JSON value must be numeric and within int range, or Gson fails the
         * whole parse.
         */
        @SerializedName("tracking_code")
        @Expose
        private int trackingCode;
        @SerializedName("status_title")
        @Expose
        private String statusTitle;
        @SerializedName("status_code")
        @Expose
        private int statusCode;
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("do_date")
        @Expose
        private String doDate;
        @SerializedName("do_time_from")
        @Expose
        private String doTimeFrom;
        @SerializedName("do_time_to")
        @Expose
        private String doTimeTo;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("provider")
        @Expose
        private OrderProvider provider;
        @SerializedName("worker")
        @Expose
        private OrderWorker worker;
        @SerializedName("address")
        @Expose
        private OrderAddress address;
        @SerializedName("steps")
        @Expose
        private List<OrderStep> steps;

        /**
         * An int, so totals beyond the int range cannot be held; it is 0 when the key is absent.
         */
        @SerializedName("total_price")
        @Expose
        private int totalPrice;
        /**
         * Declared as a list of Object, so Gson fills it with generic maps, lists, strings,
         * doubles and booleans rather than typed items; no getter exposes it.
         */
        @SerializedName("services")
        @Expose
        private List<Object> services;

        public OrderAddress getAddress() {
            return address;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDescription() {
            return description;
        }

        public String getDoDate() {
            return doDate;
        }

        public OrderProvider getProvider() {
            return provider;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getStatusTitle() {
            return statusTitle;
        }

        /**
         * Null when steps is missing; the list keeps the order of the JSON array.
         */
        public List<OrderStep> getSteps() {
            return steps;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public int getTrackingCode() {
            return trackingCode;
        }

        public OrderWorker getWorker() {
            return worker;
        }
    }

    /**
     * Order Step
     */
    public static class OrderStep {
        @SerializedName("level")
        @Expose
        private int level;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("icon")
        @Expose
        private String icon;
        @SerializedName("description")
        @Expose
        private String description;
        /**
         * Arrives as an int rather than a boolean, so any test on it is a numeric comparison.
         */
        @SerializedName("current")
        @Expose
        private int current;

        public int getCurrent() {
            return current;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Order Address
     */
    public static class OrderAddress {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * Coordinates parse as doubles and default to 0.0 when missing, which is a valid position,
         * so callers cannot tell an absent value from zero.
         */
        @SerializedName("lat")
        @Expose
        private double lat;
        @SerializedName("lng")
        @Expose
        private double lng;
        @SerializedName("id")
        @Expose
        private int id;

        public String getAddress() {
            return address;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Order Worker
     */
    public static class OrderWorker {
        /**
         * Every field is returned as received; mobile and avatar are strings with no format
         * enforced here.
         */
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("first_name")
        @Expose
        private String firstName;
        @SerializedName("last_name")
        @Expose
        private String lastName;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        @SerializedName("description")
        @Expose
        private String description;

        @SerializedName("avatar")
        @Expose
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public String getDescription() {
            return description;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getMobile() {
            return mobile;
        }
    }

    /**
     * Order Provider
     */
    public static class OrderProvider {
        /**
         * Holds only a title and an address string, with no provider id.
         */
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("address")
        @Expose
        private String address;

        public String getAddress() {
            return address;
        }

        public String getTitle() {
            return title;
        }
    }
}
