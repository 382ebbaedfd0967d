/*
 * Maps a reply whose results key is a list of services, each with a numeric id and a title.
 */
package co.brivedex.omidcomputer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import core.mvp.base.network.MessageResponse;

public class ServiceListResponse extends MessageResponse {


    @SerializedName("results")
    @Expose
    private List<ServiceResult> results ;


    public List<ServiceResult> getResults() {
        return results;
    }

    public static class ServiceResult {

        @SerializedName("id")
        @Expose
        private int id ;

        @SerializedName("title")
        @Expose
        private String title;

        public int getId() {
            return id;
        }

        /**
         * Returns the title, so any view that displays items through toString shows the service
         * name; the result is null when the title key was missing.
         */
        @Override
        public String toString() {
            return title;
        }
    }
}
