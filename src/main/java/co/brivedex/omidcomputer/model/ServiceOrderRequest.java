/*
 * Collects the fields of a service order, which are filled in one at a time through setters and
 * then serialized by Gson under the snake_case keys shown. The int fields urgent, workerGender and
 * differentAddressForReturn are plain numbers in the JSON, and any one left unset is sent as 0.
 * Unset strings and an unset service list stay null, and Gson omits null fields by default. Each
 * ServiceItem pairs a service id with a quantity.
 */
package co.brivedex.omidcomputer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceOrderRequest {

    @SerializedName("urgent")
    @Expose
    private int urgent;

    @SerializedName("worker_gender")
    @Expose
    private int workerGender;

    @SerializedName("provider_id")
    @Expose
    private int providerId;

    @SerializedName("address_id")
    @Expose
    private int addressId;
    /**
     * The date and the time bounds are plain strings passed through unchanged, so their format is
     * whatever the caller supplies.
     */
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
    /**
     * Each entry is written as an object with id and count. The setter stores the caller's list
     * reference itself, so later changes to that list appear in the serialized request.
     */
    @SerializedName("services")
    @Expose
    private List<ServiceItem> services;

    @SerializedName("different_address_for_return")
    @Expose
    private int differentAddressForReturn;

    public int getProviderId() {
        return providerId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setServices(List<ServiceItem> services) {
        this.services = services;
    }

    public int getUrgent() {
        return urgent;
    }

    public void setDifferentAddressForReturn(int differentAddressForReturn) {
        this.differentAddressForReturn = differentAddressForReturn;
    }

    public void setDoDate(String doDate) {
        this.doDate = doDate;
    }

    public void setProviderId(int providerId) {
        this.providerId = providerId;
    }

    public void setDoTimeFrom(String doTimeFrom) {
        this.doTimeFrom = doTimeFrom;
    }

    public void setUrgent(int urgent) {
        this.urgent = urgent;
    }

    public void setDoTimeTo(String doTimeTo) {
        this.doTimeTo = doTimeTo;
    }

    public void setWorkerGender(int workerGender) {
        this.workerGender = workerGender;
    }

    /**
     * Service Item
     */
    public static class ServiceItem {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("count")
        @Expose
        private int count;

        public ServiceItem(int id, int count) {
            this.id = id;
            this.count = count;
        }

        public int getId() {
            return id;
        }
    }
}
