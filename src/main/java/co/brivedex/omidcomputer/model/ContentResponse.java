/*
 * Models a reply whose results object carries a single content string, reached through
 * getResults().getContent(). Either level is null when Gson finds no matching key.
 */
package co.brivedex.omidcomputer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.mvp.base.network.MessageResponse;

public class ContentResponse extends MessageResponse {
    @SerializedName("results")
    @Expose
    private ContentData results;

    public ContentData getResults() {
        return results;
    }

    public static class ContentData {
        @SerializedName("content")
        @Expose
        private String content;

        public String getContent() {
            return content;
        }
    }
}
