/*
 * Holds a Gson-mapped server reply whose "results" object is one user profile with avatar, first
 * and last name, mobile and an integer wallet_inventory, read back through getters only;
 * MessageResponse supplies the rest of the reply.
 */
package co.brivedex.omidcomputer.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.mvp.base.network.MessageResponse;

public class AppMenu extends MessageResponse {
    @SerializedName("results")
    @Expose
    private UserProfile results;

    public UserProfile getResults() {
        return results;
    }

    public static class UserProfile {
        @SerializedName("avatar")
        @Expose
        private String avatar;
        @SerializedName("first_name")
        @Expose
        private String firstName;
        @SerializedName("last_name")
        @Expose
        private String lastName;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        /**
         * An absent or null wallet_inventory leaves this primitive at 0, so 0 cannot tell a
         * missing value from an empty wallet.
         */
        @SerializedName("wallet_inventory")
        @Expose
        private int walletInventory;

        public String getAvatar() {
            return avatar;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public int getWalletInventory() {
            return walletInventory;
        }
    }
}
