/*
 * Carries a price, a bank code and a deep link that Gson writes under snake_case keys. The create
 * factory fills the link with a fixed deep-link prefix, so callers supply only the price and bank
 * code.
 */
package co.brivedex.omidcomputer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentLink {

    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("bank_unique_code")
    @Expose
    private String bankUniqueCode;

    @SerializedName("deep_link")
    @Expose
    private String deepLink;

    public PaymentLink(String price, String bankUniqueCode, String deepLink) {
        this.price = price;
        this.bankUniqueCode = bankUniqueCode;
        this.deepLink = deepLink;
    }

    /**
     * Create Payment Link
     *
     * @param price
     * @param bankUniqueCode
     */
    public static PaymentLink create(String price, String bankUniqueCode) {
        // Every link built here gets the same constant, whatever arguments are passed.
        return new PaymentLink(price, bankUniqueCode, "exampleapp://app.example?");
    }
}
