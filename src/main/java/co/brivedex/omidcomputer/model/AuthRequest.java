/*
 * Holds the fields of a login or sign-up request body. Gson maps them to snake_case JSON keys such
 * as reagent_code and push_id. Instances are built once, through the constructor or create, and
 * have no setters.
 */
package co.brivedex.omidcomputer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthRequest {
    @SerializedName("mobile")
    @Expose
    String mobile;
    @SerializedName("otp")
    @Expose
    String otp;
    @SerializedName("reagent_code")
    @Expose
    String reagentCode;
    @SerializedName("last_name")
    @Expose
    String lastName;
    @SerializedName("push_id")
    @Expose
    String pushId;
    @SerializedName("device")
    @Expose
    String device;

    public AuthRequest(String mobile, String otp, String reagentCode, String lastName, String pushId, String device) {
        this.mobile = mobile;
        this.otp = otp;
        this.reagentCode = reagentCode;
        this.lastName = lastName;
        this.pushId = pushId;
        this.device = device;
    }

    /**
     * Same as the constructor, but device is fixed to "android", so callers pass only the five
     * user-dependent values.
     */
    public static AuthRequest create(String mobile, String otp, String reagentCode, String lastName, String pushId) {
        return new AuthRequest(mobile, otp, reagentCode, lastName, pushId, "android");
    }
}
