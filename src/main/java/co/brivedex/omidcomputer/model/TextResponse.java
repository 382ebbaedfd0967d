/*
 * Models a reply whose results object carries one content string, the same JSON shape as
 * ContentResponse.
 */
package co.brivedex.omidcomputer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.mvp.base.network.MessageResponse;

public class TextResponse extends MessageResponse {
    @SerializedName("results")
    @Expose
    private TextResult results;

    public TextResult getResults() {
        return results;
    }

    public static class TextResult {
        /**
         * Null when the JSON lacks a content key.
         */
        @SerializedName("content")
        @Expose
        private String content;

        public String getContent() {
            return content;
        }
    }
}
