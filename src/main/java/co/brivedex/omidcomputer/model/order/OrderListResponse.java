/*
 * Describes a server reply listing orders, which Gson parses into Order objects that each nest a
 * ServiceCategory and an OrderStep. Each JSON key is bound through @SerializedName, so renaming a
 * Java field leaves the mapping intact while changing a key string breaks it. Data flows one way:
 * Gson fills the private fields and the getters hand them out, and with no setters an Order is
 * read-only once parsed.
 */
package co.brivedex.omidcomputer.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.mvp.base.network.MessageResponse;

import java.util.List;

public class OrderListResponse extends MessageResponse {
    @Expose
    @SerializedName("results")
    private List<Order> results = null;

    public List<Order> getResults() {
        return results;
    }

    public static class Order {
        @Expose
        @SerializedName("address")
        private String address;
        /**
         * created_at, do_date and the two do_time fields stay raw strings, and no date parsing
         * happens here, so their format is whatever the server sends.
         */
        @Expose
        @SerializedName("created_at")
        private String createdAt;
        /**
         * Null when current_step is missing or null in the JSON, so
         * getCurrentStep().getStepTitle() needs a check first.
         */
        @Expose
        @SerializedName("current_step")
        private OrderStep currentStep;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("do_date")
        private String doDate;
        @Expose
        @SerializedName("do_time_from")
        private String doTimeFrom;
        @Expose
        @SerializedName("do_time_to")
        private String doTimeTo;
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("service_category")
        private ServiceCategory serviceCategory;
        /**
         * Both a numeric status_code and a display status_title arrive, and nothing here ties one
         * to the other.
         */
        @Expose
        @SerializedName("status_code")
        private int statusCode;
        @Expose
        @SerializedName("status_title")
        private String statusTitle;
        @Expose
        @SerializedName("tracking_code")
        private String trackingCode;

        public String getAddress() {
            return address;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public OrderStep getCurrentStep() {
            return currentStep;
        }

        public String getDescription() {
            return description;
        }

        public String getDoDate() {
            return doDate;
        }

        public String getDoTimeFrom() {
            return doTimeFrom;
        }

        public String getDoTimeTo() {
            return doTimeTo;
        }

        public int getId() {
            return id;
        }

        public ServiceCategory getServiceCategory() {
            return serviceCategory;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getStatusTitle() {
            return statusTitle;
        }

        public String getTrackingCode() {
            return trackingCode;
        }
    }

    public static class ServiceCategory {
        @Expose
        @SerializedName("cover")
        private String cover;
        @Expose
        @SerializedName("icon")
        private String icon;
        @Expose
        @SerializedName("title")
        private String title;

        public String getCover() {
            return cover;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Only the JSON keys id and title are mapped, and stepId is read from the "id" key even though
     * the Java name differs.
     */
    public static class OrderStep {
        @Expose
        @SerializedName("id")
        private int stepId;
        @Expose
        @SerializedName("title")
        private String stepTitle;

        public String getStepTitle() {
            return stepTitle;
        }
    }
}
