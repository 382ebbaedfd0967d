/*
 * Maps a reply whose "results" array lists Provider entries (id, title, address, cover, icon and
 * an integer rate), and adds a client-side selected flag that setSelected and isSelected read and
 * write, so parsed providers can also hold a choice.
 */
package co.brivedex.omidcomputer.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.mvp.base.network.MessageResponse;

import java.util.List;

public class ProviderListResponse extends MessageResponse {
    @Expose
    @SerializedName("results")
    private List<Provider> results = null;

    public List<Provider> getResults() {
        return results;
    }

    public static class Provider {
        @Expose
        @SerializedName("address")
        private String address;
        @Expose
        @SerializedName("cover")
        private String cover;
        @Expose
        @SerializedName("icon")
        private String icon;
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("rate")
        private int rate;
        @Expose
        @SerializedName("title")
        private String title;

        /**
         * Package-private and not annotated, so it starts false after parsing, and nothing here
         * keeps only one provider selected at a time.
         */
        boolean selected;

        public String getCover() {
            return cover;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getId() {
            return id;
        }

        public int getRate() {
            return rate;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
