/*
 * Bundles a service request id, a message text and a worker id, which Gson writes under the
 * snake_case keys shown; the constructor sets all three at once and no setters exist.
 */
package co.brivedex.omidcomputer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceMessage {
    @SerializedName("service_request_id")
    @Expose
    int serviceRequestId;

    @SerializedName("message")
    @Expose
    String message;

    @SerializedName("worker_id")
    @Expose
    int workerId;

    public ServiceMessage(int serviceRequestId, String message, int workerId) {
        this.serviceRequestId = serviceRequestId;
        this.message = message;
        this.workerId = workerId;
    }
}
