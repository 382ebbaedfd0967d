/*
 * Models a server reply whose results object wraps a list of banks, each with a logo and a unique
 * code from the JSON plus a local selected flag. The MessageResponse base supplies the shared
 * developer message, success and user message fields.
 */
package co.brivedex.omidcomputer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import core.mvp.base.network.MessageResponse;

public class BankListResponse extends MessageResponse {
    @SerializedName("results")
    @Expose
    private BankList results;

    public BankList getResults() {
        return results;
    }

    public static class Bank {
        /**
         * Carries no JSON annotations and starts false; it changes only through setSelected, not
         * from the server data.
         */
        boolean selected;
        @SerializedName("logo")
        @Expose
        private String logo;
        @SerializedName("unique_code")
        @Expose
        private String uniqueCode;

        public String getLogo() {
            return logo;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getUniqueCode() {
            return uniqueCode;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    public static class BankList {
        @SerializedName("banks")
        @Expose
        private List<Bank> banks;

        public List<Bank> getBanks() {
            return banks;
        }
    }
}
