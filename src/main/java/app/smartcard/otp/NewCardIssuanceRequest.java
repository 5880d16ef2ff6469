/*
 * Multipart upload for a new smart-card application. Volley calls getParams for the text fields
 * and getFileParams for the attached files. Both read the activity's newSmartCard when they are
 * called, so the form must be filled before the request is queued and left unchanged until it is
 * sent. The text fields combine fixed values, the session user id and the applicant details, and
 * each non-empty proof path becomes a file part.
 */
package app.smartcard.otp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiClient;
import app.api.MultipartRequest;
import app.util.SessionHelper;
import app.api.ParamMapFactory;

import com.draladex.commuter.activity.smart_card.SmartCardOtpVerificationActivity;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class NewCardIssuanceRequest extends MultipartRequest {
    @NonNull
    public final SmartCardOtpVerificationActivity activity;

    /**
     * Create a new MultipartRequest
     *
     * @param smartCardOtpVerificationActivity the activity holding the new card application details
     * @param i                                the request method
     * @param str                              URL of the request to make
     * @param successListener                  listener to receive the response
     * @param errorListener                    error listener
     */
    public NewCardIssuanceRequest(@NonNull SmartCardOtpVerificationActivity smartCardOtpVerificationActivity,
                                  int i,
                                  @NonNull String str,
                                  @NonNull Response.Listener successListener,
                                  @NonNull Response.ErrorListener errorListener) {
        super(i, str, successListener, errorListener);
        this.activity = smartCardOtpVerificationActivity;
    }

    @Nullable
    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        SmartCardOtpVerificationActivity activity = this.activity;
        // Starts from the factory's string map, so any keys it already holds are kept unless a put
        // below uses the same name.
        HashMap<String, String> hashMap = ParamMapFactory.createStringParams();
        hashMap.put("intClientID", String.valueOf(1));
        hashMap.put("intRequestPlatformID", String.valueOf(7));
        // The requester is the logged-in user as read through the session helper, converted to its
        // decimal string.
        hashMap.put("intRequestedByUserID", String.valueOf(SessionHelper.getUserId(activity)));
        hashMap.put("strEmailID", activity.newSmartCard.getStrEmail());
        hashMap.put("strFullName", activity.newSmartCard.getStrFullName());
        hashMap.put("strMobileNo", activity.newSmartCard.getStrMobileNo());
        hashMap.put("dteDOB", activity.newSmartCard.getDteDOB());
        hashMap.put("strGender", activity.newSmartCard.getStrGender());
        hashMap.put("intCountryID", activity.newSmartCard.getIntCountryID());
        hashMap.put("intStateID", activity.newSmartCard.getIntStateID());
        hashMap.put("intCityID", activity.newSmartCard.getIntCityID());
        hashMap.put("strAddress", activity.newSmartCard.getStrAddress());
        hashMap.put("intPincode", activity.newSmartCard.getIntPincode());
        hashMap.put("intIDProofTypeID", activity.newSmartCard.getIntIDProofTypeID());
        hashMap.put("intCardTypeID", activity.newSmartCard.getIntCardTypeID());
        hashMap.put("intCardCategoryID", activity.newSmartCard.getIntCardCategoryID());
        hashMap.put("intCardIssuanceFee", activity.newSmartCard.getIntCardIssuanceFee());
        hashMap.put("intInitialTopUpAmount", activity.newSmartCard.getIntInitialTopUpAmount());
        hashMap.put("intTotalAmountToBePaid", activity.newSmartCard.getIntTotalAmountToBePaid());
        hashMap.put("intCSPCenterID", activity.newSmartCard.getIntCSPCenterID());
        // Always sent as TRUE. This request is only created in OtpSendResponseCallback, after an
        // OTP reply that succeeded for a registration.
        hashMap.put("bOTPVerified", "TRUE");
        // Only the key names are printed to standard output, not their values.
        System.out.println("parameters : " + hashMap.keySet().toString());
        return hashMap;
    }

    @Nullable
    @Override
    public Map<String, FileData> getFileParams() {
        Map<String, FileData> hashMap = new HashMap<>();
        // An empty path adds no part. A path like /storage/docs/photo.jpg becomes part
        // strPhotoProof, with file name photo.jpg, the file's bytes, and a MIME type looked up
        // from the full path.
        if (!this.activity.newSmartCard.getStrPhotoProof().isEmpty()) {
            File file = new File(this.activity.newSmartCard.getStrPhotoProof());
            hashMap.put("strPhotoProof", new FileData(file.getName(), ApiClient.readFileBytes
                    (file), ApiClient.getMimeType(file.getAbsolutePath())));
        }
        // The ID proof follows the same rule under key strIDProof, so the map ends up with zero,
        // one or two parts.
        if (!this.activity.newSmartCard.getStrIDProof().isEmpty()) {
            File file2 = new File(this.activity.newSmartCard.getStrIDProof());
            hashMap.put("strIDProof", new FileData(file2.getName(), ApiClient.readFileBytes(file2), ApiClient.getMimeType(file2.getAbsolutePath())));
        }
        return hashMap;
    }
}
