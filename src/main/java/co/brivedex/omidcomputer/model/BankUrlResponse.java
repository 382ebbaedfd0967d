/*
 * Models a reply whose results object carries one bank_url string, read through
 * getResults().getBankUrl(). Either level is null when Gson finds no matching key.
 */
package co.brivedex.omidcomputer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.mvp.base.network.MessageResponse;

public class BankUrlResponse extends MessageResponse {
    @SerializedName("results")
    @Expose
    private BankUrlResult results;

    public BankUrlResult getResults() {
        return results;
    }

    public static class BankUrlResult {
        @SerializedName("bank_url")
        @Expose
        private String bankUrl;

        public String getBankUrl() {
            return bankUrl;
        }
    }
}
