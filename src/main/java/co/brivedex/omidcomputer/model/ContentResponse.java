package co.brivedex.omidcomputer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import common.network.api.model.HttpResult;

/**
 * Response whose results hold one content string; results is null when the JSON omits it.
 */
public class ContentResponse extends HttpResult {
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
