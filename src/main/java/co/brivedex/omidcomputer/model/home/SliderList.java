/*
 * Maps a server reply whose "results" array is parsed into SliderItem objects, each with id,
 * image, name, description and link, which callers read through getResults.
 */
package co.brivedex.omidcomputer.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.mvp.base.network.MessageResponse;

import java.util.List;

public class SliderList extends MessageResponse {
    @SerializedName("results")
    @Expose
    private List<SliderItem> results = null;

    public List<SliderItem> getResults() {
        return results;
    }

    public static class SliderItem {
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("link")
        @Expose
        private String link;
        @SerializedName("name")
        @Expose
        private String name;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }
    }
}
