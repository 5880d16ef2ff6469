package app.api;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the guest login reply.
 */
public class UserLoginData {

    @SerializedName("token")
    private String token;

    @SerializedName("user_id")
    private int userId;

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }
}
