package core.mvp.base.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's envelope: success is 1 when the call worked, user_message is shown to the user.
 * Every response model extends it.
 */
public class MessageResponse {

    /**
     * Gson leaves this at 0 when the key is absent, so a response without it reads as not worked.
     */
    @SerializedName("success")
    @Expose
    private int success;

    /**
     * Null when the response carries no user_message; the getter names keep the JSON keys'
     * underscores.
     */
    @SerializedName("user_message")
    @Expose
    private String user_message;

    @SerializedName("developer_message")
    @Expose
    private String developer_message;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getUser_message() {
        return user_message;
    }

    public void setUser_message(String user_message) {
        this.user_message = user_message;
    }

    public String getDeveloper_message() {
        return developer_message;
    }

    public void setDeveloper_message(String developer_message) {
        this.developer_message = developer_message;
    }
}
