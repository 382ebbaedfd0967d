/*
 * Holds the server's category list, which Gson parses from the "results" array alongside the
 * success and message fields of MessageResponse. Each Results entry carries an id, a title, icon
 * and cover strings, and a child count. The setters let the Parcel wrapper rebuild an entry field
 * by field.
 */
package co.brivedex.omidcomputer.model.home.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.mvp.base.network.MessageResponse;

import java.util.List;

/**
 * Category list response (home grid, order steps); each entry is passed between screens as a
 * Parcel through CategoryModel$Results$$Parcelable.
 */
public class CategoryModel extends MessageResponse {

    /**
     * Gson leaves this null when the JSON has no "results" key, so check it before iterating.
     */
    @SerializedName("results")
    @Expose
    private List<Results> results;

    public List<Results> getResults() {
        return results;
    }

    /**
     * One category; children_count 0 marks a leaf whose services are listed.
     */
    public static class Results {

        /**
         * A missing number parses as 0.
         */
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("icon")
        @Expose
        private String icon;
        @SerializedName("cover")
        @Expose
        private String cover;
        /**
         * A response without this key gives 0, so the entry is treated as a leaf.
         */
        @SerializedName("children_count")
        @Expose
        private int children_count;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getCover() {
            return cover;
        }

        public int getChildren_count() {
            return children_count;
        }

        /**
         * Gson fills the fields directly; these setters serve the Parcel read.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setChildren_count(int children_count) {
            this.children_count = children_count;
        }
    }
}
