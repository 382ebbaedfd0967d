/*
 * Maps a reply whose "results" object is one RateResult holding a category title, creation time,
 * tracking code, an is_you_rated integer, a user comment and a list of RateItemResult entries,
 * each pairing a rate item id and title with a score. RateItemResult alone has a setter, so its
 * rate can be changed after parsing while everything else stays as received.
 */
package co.brivedex.omidcomputer.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.mvp.base.network.MessageResponse;

import java.util.List;

public class RateResponse extends MessageResponse {
    @Expose
    @SerializedName("results")
    private RateResult results;

    public RateResult getResults() {
        return results;
    }


    public static class RateItemResult {
        @Expose
        @SerializedName("rate")
        private int rate;
        @Expose
        @SerializedName("rate_item_id")
        private int rateItemId;
        @Expose
        @SerializedName("rate_item_title")
        private String rateItemTitle;

        public int getRate() {
            return rate;
        }

        /**
         * Overwrites the parsed score in place, so any holder of the same object reached through
         * getRateItems sees the change.
         */
        public void setRate(int rate) {
            this.rate = rate;
        }

        public int getRateItemId() {
            return rateItemId;
        }

        public String getRateItemTitle() {
            return rateItemTitle;
        }
    }

    public static class RateResult {
        @Expose
        @SerializedName("category_title")
        private String categoryTitle;

        @Expose
        @SerializedName("created_at")
        private String createdAt;

        @Expose
        @SerializedName("rate_items")
        private List<RateItemResult> rateItems = null;

        @Expose
        @SerializedName("tracking_code")
        private String trackingCode;

        /**
         * An int flag read through isYouRated, which returns the raw number rather than a boolean;
         * it is 0 when the key is absent.
         */
        @Expose
        @SerializedName("is_you_rated")
        private int isYouRated;

        @Expose
        @SerializedName("user_comment_after_done")
        private String userCommentAfterDone;

        public String getCategoryTitle() {
            return categoryTitle;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int isYouRated() {
            return isYouRated;
        }

        public List<RateItemResult> getRateItems() {
            return rateItems;
        }

        public String getTrackingCode() {
            return trackingCode;
        }


    }
}
