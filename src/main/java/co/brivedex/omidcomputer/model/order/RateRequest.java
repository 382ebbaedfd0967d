/*
 * Body for submitting ratings: a list of RateItem entries plus a free-text comment, built only
 * through create because the constructor is private.
 */
package co.brivedex.omidcomputer.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RateRequest {
    @Expose
    @SerializedName("rates")
    private List<RateItem> rates = null;
    @Expose
    @SerializedName("user_comment_after_done")
    private String userCommentAfterDone;

    private RateRequest(List<RateItem> rates, String userCommentAfterDone) {
        this.rates = rates;
        this.userCommentAfterDone = userCommentAfterDone;
    }

    /**
     * Stores the list reference as given, so changes made to that list after create show up in the
     * request.
     */
    public static RateRequest create(List<RateItem> rates, String userCommentAfterDone) {
        return new RateRequest(rates,userCommentAfterDone);
    }

    public static class RateItem {
        @Expose
        @SerializedName("count")
        private int count;
        @Expose
        @SerializedName("rate")
        private int rate;
        @Expose
        @SerializedName("rate_item_id")
        private int rateItemId;

        /**
         * Sets only rateItemId and rate; count is left at 0 and is serialized as 0 along with the
         * other exposed fields.
         */
        public RateItem(int rateItemId, int rate) {
            this.rateItemId = rateItemId;
            this.rate = rate;
        }
    }
}
