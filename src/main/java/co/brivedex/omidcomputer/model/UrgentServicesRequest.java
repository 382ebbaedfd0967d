/*
 * Serializes an urgency value and a list of service ids under the urgent and services keys; Gson
 * writes the ids as a JSON array of numbers and omits a null list.
 */
package co.brivedex.omidcomputer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UrgentServicesRequest {

    @SerializedName("urgent")
    @Expose
    int urgent;

    @SerializedName("services")
    @Expose
    List<Integer> services;

    public UrgentServicesRequest(int urgent, List<Integer> services) {
        this.urgent = urgent;
        this.services = services;
    }
}
