/*
 * Models a reply whose results is a JSON array of items, each with a title and an id.
 */
package co.brivedex.omidcomputer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import core.mvp.base.network.MessageResponse;

public class ItemListResponse extends MessageResponse {
    @SerializedName("results")
    @Expose
    private List<Item> results;

    public List<Item> getResults() {
        return results;
    }

    public static class Item {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("id")
        @Expose
        private int id;

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            // Returns the title, so an Item shows by its title wherever its text form is taken; it
            // returns null when the JSON had no title.
            return title;
        }
    }

}
