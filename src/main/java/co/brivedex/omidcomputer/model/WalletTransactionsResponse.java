/*
 * Maps a wallet reply whose results object holds the current balance and a list of transactions.
 * Each transaction carries separate increase and decrease amounts rather than one signed value,
 * plus a description, a creation-time string and ids. Callers read getResults and then the balance
 * and list from it; a missing results key makes getResults return null.
 */
package co.brivedex.omidcomputer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import core.mvp.base.network.MessageResponse;

public class WalletTransactionsResponse extends MessageResponse {

    @SerializedName("results")
    @Expose
    private WalletData results;

    public WalletData getResults() {
        return results;
    }

    /**
     * Wallet Data
     */
    public static class WalletData {

        @SerializedName("wallet_inventory")
        @Expose
        private int walletInventory;

        @SerializedName("transactions")
        @Expose
        private List<Transaction> transactions;


        public List<Transaction> getTransactions() {
            return transactions;
        }

        public int getWalletInventory() {
            return walletInventory;
        }
    }

    /**
     * Transaction Item
     */
    public static class Transaction {
        /**
         * Held as long so values past the int limit still parse, while the balance above is an
         * int; a missing amount key reads as 0.
         */
        @SerializedName("decrease_amount")
        @Expose
        private long decreaseAmount;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("person_id")
        @Expose
        private int personId;
        @SerializedName("increase_amount")
        @Expose
        private long increaseAmount;
        @SerializedName("type")
        @Expose
        private int type;
        @SerializedName("id")
        @Expose
        private int id;

        public String getCreatedAt() {
            return createdAt;
        }

        public long getDecreaseAmount() {
            return decreaseAmount;
        }

        public String getDescription() {
            return description;
        }

        public long getIncreaseAmount() {
            return increaseAmount;
        }
    }
}
