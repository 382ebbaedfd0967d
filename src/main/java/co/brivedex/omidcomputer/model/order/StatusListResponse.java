/*
 * Maps a reply whose "results" array lists status codes together with their titles.
 */
package co.brivedex.omidcomputer.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.mvp.base.network.MessageResponse;

import java.util.List;

public class StatusListResponse extends MessageResponse {
    @Expose
    @SerializedName("results")
    private List<StatusItem> results = null;

    public List<StatusItem> getResults() {
        return results;
    }

    public static class StatusItem {
        @Expose
        @SerializedName("status_code")
        private int statusCode;
        @Expose
        @SerializedName("status_title")
        private String statusTitle;

        public int getStatusCode() {
            return statusCode;
        }

        /**
         * Returns the title itself, so anything that renders a StatusItem through toString shows
         * status_title, or null when that key is missing.
         */
        @Override
        public String toString() {
            return statusTitle;
        }
    }
}
