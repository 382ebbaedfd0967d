/*
 * Maps a reply whose results object carries a single new price as an int; getResults is null if
 * results is absent, and getNewPrice is 0 if its key is missing.
 */
package co.brivedex.omidcomputer.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.mvp.base.network.MessageResponse;

public class PriceChangeResponse extends MessageResponse {


    @SerializedName("results")
    @Expose
    private PriceChange results;

    public PriceChange getResults() {
        return results;
    }

    /**
     * Price Change Data
     */
    public static class PriceChange {

        @SerializedName("new_price")
        @Expose
        private int newPrice;

        public int getNewPrice() {
            return newPrice;
        }
    }
}
