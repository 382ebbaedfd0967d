/*
 * Maps a service-request reply whose results object holds the request id, a QR code string, a
 * tracking code, the creation time and the scheduled date and time window. It extends
 * MessageResponse, and the wrapper class writes the inherited developer message, success and user
 * message into a Parcel together with results. Both this class and Results have setters, which the
 * parcel reader uses to refill a fresh instance.
 */
package co.brivedex.omidcomputer.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.mvp.base.network.MessageResponse;

public class RequestService extends MessageResponse {



    @SerializedName("results")
    @Expose
    private Results results;

    public Results getResults() {
        return results;
    }

    public void setResults(Results results) {
        this.results = results;
    }


    /**
     * Relies on its implicit no-argument constructor, because the parcel reader creates it with
     * new RequestService.Results() before calling the setters.
     */
    public static class Results {
        @SerializedName("request_id")
        @Expose
        private int request_id;

        @SerializedName("qr_code")
        @Expose
        private String qr_code;

        /**
         * A String here, while OrderDetails in the same package parses the tracking_code key as an
         * int.
         */
        @SerializedName("tracking_code")
        @Expose
        private String tracking_code;

        @SerializedName("created_at")
        @Expose
        private String created_at;

        @SerializedName("do_date")
        @Expose
        private String do_date;


        @SerializedName("do_time_from")
        @Expose
        private String do_time_from;
        @SerializedName("do_time_to")
        @Expose
        private String do_time_to;


        public String getCreated_at() {
            return created_at;
        }

        public String getDo_date() {
            return do_date;
        }

        public String getDo_time_from() {
            return do_time_from;
        }

        public String getDo_time_to() {
            return do_time_to;
        }

        public String getQr_code() {
            return qr_code;
        }

        public int getRequest_id() {
            return request_id;
        }

        public String getTracking_code() {
            return tracking_code;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDo_date(String do_date) {
            this.do_date = do_date;
        }

        public void setDo_time_from(String do_time_from) {
            this.do_time_from = do_time_from;
        }

        public void setDo_time_to(String do_time_to) {
            this.do_time_to = do_time_to;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        public void setRequest_id(int request_id) {
            this.request_id = request_id;
        }

        public void setTracking_code(String tracking_code) {
            this.tracking_code = tracking_code;
        }
    }
}
