/*
 * Body for a payment call that Gson serializes to pay_type and bank_unique_code; create is a
 * static shortcut for the public constructor and adds nothing else.
 */
package co.brivedex.omidcomputer.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentRequest {
    @Expose
    @SerializedName("pay_type")
    int payType;
    @Expose
    @SerializedName("bank_unique_code")
    String bankUniqueCode;

    public PaymentRequest(int payType, String bankUniqueCode) {
        this.payType = payType;
        this.bankUniqueCode = bankUniqueCode;
    }

    public static PaymentRequest create(int payType, String bankUniqueCode) {
        return new PaymentRequest(payType, bankUniqueCode);
    }
}
