/*
 * Lets the user type feedback and posts it as JSON. Each edit updates a counter showing the typed
 * length against 150, and the back icon finishes the activity. Submit first checks for non-blank
 * text. It then hands JsonPostTask the user id from encrypted preferences, the trimmed feedback,
 * progressBar and a SubmitFeedbackCallback.
 */
package com.draladex.commuter.activity.grievance;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.api.JsonPostTask;
import app.listeners.BaseLocalizedActivity;
import app.feedback.SubmitFeedbackCallback;
import app.util.EncryptedPreferences;
import app.util.SessionHelper;
import app.util.ToastHelper;

import com.draladex.R;

import org.json.JSONObject;

/***
 * This activity is used for getting feedbacks from the users
 *
 */
public class SubmitFeedbackActivity extends BaseLocalizedActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextView toolbarTitle;
    public AppCompatEditText feedbackInput;
    public TextView submitButton;
    public TextView remainingWordsText;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_feedback);
        backButton = findViewById(R.id.img_back);
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText(getResources().getString(R.string.feedback));
        feedbackInput = findViewById(R.id.acet_SubmitFeedbackActivity_Feedback);
        submitButton = findViewById(R.id.tv_SubmitFeedbackActivity_SubmitBtn);
        remainingWordsText = findViewById(R.id.tv_SubmitFeedbackActivity_RemainingWords);
        progressBar = findViewById(R.id.pb_SubmitFeedbackActivity_Progress);
        // Hidden at start; afterwards only JsonPostTask is given it.
        progressBar.setVisibility(View.GONE);
        // The watcher field is initialised before onCreate runs, but it touches remainingWordsText
        // only on edits, and it is attached here after that view is found.
        feedbackInput.addTextChangedListener(textWatcher);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    public TextWatcher textWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Shows the current character count, not words left: 12 typed characters display as
        // 12/150. The 150 is only displayed, not enforced here.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int remainingWords = s.length();
            remainingWordsText.setText("" + remainingWords + "/150");

        }

        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_SubmitFeedbackActivity_SubmitBtn:
                if (validate()) {
                    try {
                        EncryptedPreferences preferences = SessionHelper.getEncryptedPrefs(SubmitFeedbackActivity.this);
                        // A missing user id goes out as an empty string.
                        String userID = preferences.getString("USERID", "");
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("Username", "YOUR_API_USERNAME");
                        jsonObj.put("Password", "YOUR_API_PASSWORD");
                        jsonObj.put("intUserID", userID);
                        jsonObj.put("strFeedback", feedbackInput.getText().toString().trim());
                        new JsonPostTask(SubmitFeedbackActivity.this, "https://mobileapi.example/V3/FARE_API/MobileAPI/InsertMobileFeedback", jsonObj, progressBar, new SubmitFeedbackCallback(SubmitFeedbackActivity.this)).execute();
                    } catch (Exception e) {
                        // JSONObject.put can throw JSONException; any exception while building the
                        // body or starting the task shows the invalid-response toast instead.
                        Toast.makeText(SubmitFeedbackActivity.this, getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Validates user entered data for submitting user feedback.
     *
     * @return {@code true} if valid {@code false} otherwise.
     */
    private boolean validate() {
        // Trimming first means whitespace-only input counts as empty and gets the enter-feedback
        // toast.
        if (TextUtils.isEmpty(feedbackInput.getText().toString().trim())) {
            ToastHelper.showToast(this, getResources().getString(R.string.enter_feedback));
            return false;
        }
        return true;
    }
}
