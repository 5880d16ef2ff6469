/*
 * Collects passenger feedback: it fetches the question list for the chosen category from a remote
 * service, shows it in a RecyclerView, and posts the completed form on submit. State is shared
 * through public fields, which the external date, type and rating listeners receive the activity
 * to work on. The three category radios set dashboardTypeId and reload the questions.
 * onActivityResult supplies the selected question id and description, and submit refuses to send
 * until that description is present. onCreate sets up the views and starts the first load with the
 * default category.
 */
package com.draladex.commuter.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FeedbackQuestionAdapter;
import app.api.ApiClient;
import app.listeners.FeedbackApiListener;
import app.listeners.FeedbackDateSetListener;
import app.listeners.FeedbackDialogClickListener;
import app.listeners.FeedbackRadioGroupListener;
import app.listeners.FeedbackRatingListener;
import app.util.SessionHelper;

import com.draladex.R;
import com.draladex.commuter.api.bean.FeedBackQueInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedbackActivity extends AppCompatActivity {
    public DatePickerDialog datePickerDialog;
    public EditText phoneEditText, serviceEditText,dateEditText, descriptionEditText;
    public TextView emptyQuestionsText, toolbarTitle;
    public LinearLayout submitLayout;
    public ImageView backImage;
    public RadioGroup typeRadioGroup, questionRadioGroup;
    public RadioButton driverBehaviourRadio, busConditionRadio, drivingRadio;
    /**
     * The three *TypeId strings start at "1" and are sent as request parameters exactly as stored;
     * the category listeners rewrite dashboardTypeId to "1", "2" or "3".
     */
    public String mobileNumber, serviceOrVehicleNo, journeyDate, feedbackDescriptionText = "", feedbackTypeId = "1", dashboardTypeId = "1", serviceOrVehicleTypeId = "1";
    public RecyclerView questionRecyclerView;
    public FeedbackQuestionAdapter questionAdapter;
    public ArrayList<FeedBackQueInfo> feedbackQuestions;
    /**
     * Both stay null until onActivityResult receives request code 1 with RESULT_OK; submit checks
     * feedbackDescription and stops while it is null or empty.
     */
    public String feedbackQuestionId, feedbackDescription;

    /**
     * Seeded from the current date in onCreate; pickerMonth comes from Calendar.MONTH and so is
     * zero-based, the form DatePickerDialog expects, for example the third month is 2.
     */
    public int pickerYear, pickerDay;
    public int pickerMonth;
    public Calendar calendar;
    public SimpleDateFormat dateFormat;
    public String currentDate;


    /**
     * One callback serves the question-list request; onError shows a generic toast whatever the
     * api name, and onSuccess parses only the question-list tag.
     */
    public ApiClient.StringCallback feedbackCallback = new ApiClient.StringCallback() {
        @Override
        public void onError(String error, String apiName) {
            try {
                // The literal 0 is the value of Toast.LENGTH_SHORT.
                Toast.makeText(FeedbackActivity.this, FeedbackActivity.this.getResources().getString(R.string.problem_occured_try_again), 0).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccess(String result, String apiName) {
            // The tag compared here is the apiName passed to sendStringRequest in
            // loadFeedbackQuestions, so the two strings must match or responses are silently
            // ignored.
            if (TextUtils.equals(apiName, "GetAllFeedbackQuestionMaster_Pilot")) {
                try {
                    JSONArray jsonArray = new JSONArray(result);

                    // A fresh list is built for every response, so switching category replaces the
                    // previous questions instead of appending to them.
                    feedbackQuestions = new ArrayList<FeedBackQueInfo>();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        final FeedBackQueInfo feedBackQueInfo = new FeedBackQueInfo();

                        // Entries with no Status key are skipped, entries whose Status is not "1"
                        // are dropped, and kept entries get "NA" for a missing id or question
                        // text.
                        if (jsonObject.has("Status")) {
                            String status = jsonObject.getString("Status");

                            if (TextUtils.equals(status, "1")) {
                                feedBackQueInfo.setStatus(status);

                                if (jsonObject.has("FeedbackQuestionId"))
                                    feedBackQueInfo.setFeedbackQuestionId(jsonObject.getString("FeedbackQuestionId"));
                                else
                                    feedBackQueInfo.setFeedbackQuestionId("NA");

                                if (jsonObject.has("Question"))
                                    feedBackQueInfo.setQuestion(jsonObject.getString("Question"));
                                else
                                    feedBackQueInfo.setQuestion("NA");

                                feedbackQuestions.add(feedBackQueInfo);
                            } else {
                                // getString throws JSONException when Message is absent; that
                                // aborts the whole loop and lands in the catch below, which shows
                                // the empty-questions text.
                                String message = jsonObject.getString("Message");
                            }
                        }
                    }

                    // For example, three entries of which two carry Status "1" give a list of size
                    // 2, so the list is shown; zero kept entries show the empty text instead.
                    if (feedbackQuestions.size() > 0) {
                        emptyQuestionsText.setVisibility(View.GONE);
                        questionRecyclerView.setVisibility(View.VISIBLE);
                        // A new adapter and layout manager are attached on every successful load,
                        // so the view always shows the latest category's list.
                        questionAdapter = new FeedbackQuestionAdapter(feedbackQuestions, FeedbackActivity.this, questionListener);
                        questionRecyclerView.setLayoutManager(new LinearLayoutManager(FeedbackActivity.this));
                        questionRecyclerView.setAdapter(questionAdapter);
                        questionAdapter.notifyDataSetChanged();
                    } else {
                        emptyQuestionsText.setVisibility(View.VISIBLE);
                        questionRecyclerView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any parse failure, such as a result that is not a JSON array, falls back to
                    // the empty-questions state.
                    emptyQuestionsText.setVisibility(View.VISIBLE);
                    questionRecyclerView.setVisibility(View.GONE);
                    e.printStackTrace();
                    System.out.println("ERROR==> " + e.getMessage());
                }
            }
        }
    };

    public FeedbackQuestionAdapter.QuestionListener questionListener = new FeedbackQuestionAdapter.QuestionListener() {
    };

    /**
     * Each category listener checks its own radio, clears the other two, stores that category's id
     * and reloads the questions, so dashboardTypeId always matches the checked radio after a
     * click.
     */
    public View.OnClickListener driverBehaviourListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            driverBehaviourRadio.setChecked(true);
            busConditionRadio.setChecked(false);
            drivingRadio.setChecked(false);
            dashboardTypeId = "1";
            // The reload reads the dashboardTypeId set just above; if there is no network it does
            // nothing and the old list stays on screen.
            loadFeedbackQuestions();
        }
    };

    public View.OnClickListener busConditionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            driverBehaviourRadio.setChecked(false);
            busConditionRadio.setChecked(true);
            drivingRadio.setChecked(false);
            dashboardTypeId = "2";
            loadFeedbackQuestions();
        }
    };

    public View.OnClickListener drivingListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            driverBehaviourRadio.setChecked(false);
            busConditionRadio.setChecked(false);
            drivingRadio.setChecked(true);
            dashboardTypeId = "3";
            loadFeedbackQuestions();
        }
    };

    /**
     * Checks run in a fixed order and the first failure stops the rest: network, empty phone,
     * empty service or vehicle number, phone format, network again, then description. For example,
     * with both phone and service empty, only the phone error is shown.
     */
    public View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Values are captured before validation because pushFeedbackToServer reads these
            // fields rather than the views.
            mobileNumber = phoneEditText.getText().toString().trim();
            serviceOrVehicleNo = serviceEditText.getText().toString().trim();
            journeyDate = dateEditText.getText().toString().trim();

            if (!SessionHelper.isNetworkAvailable(FeedbackActivity.this))
                SessionHelper.showNoInternetDialog(FeedbackActivity.this);
            else {
                if (phoneEditText.getText().toString().trim().isEmpty()) {
                    phoneEditText.setError(getResources().getString(R.string.enter_mobile_number));
                    phoneEditText.requestFocus();
                } else if (serviceEditText.getText().toString().trim().isEmpty()) {
                    // A serviceOrVehicleTypeId of "2" picks the vehicle-number message; any other
                    // value picks the service-number message.
                    if (serviceOrVehicleTypeId.equals("2"))
                        serviceEditText.setError(getResources().getString(R.string.validation_vehicle_no_msg));
                    else
                        serviceEditText.setError(getResources().getString(R.string.enter_serviceno));
                    serviceEditText.requestFocus();
                } else if (!SessionHelper.isValidPhone(mobileNumber)) {
                    Toast.makeText(FeedbackActivity.this,getString(R.string.enter_valid_mobile_number),Toast.LENGTH_SHORT).show();

                } else if (!SessionHelper.isNetworkAvailable(FeedbackActivity.this)) {
                    // the connection dropped after the first check
                    SessionHelper.showNoInternetDialog(FeedbackActivity.this);
                }else if(feedbackDescription == null || feedbackDescription.isEmpty()){
                    // The description only arrives through onActivityResult, so typing into
                    // descriptionEditText does not satisfy this check.
                    Toast.makeText(FeedbackActivity.this,getString(R.string.feedback_description_val_msg),Toast.LENGTH_SHORT).show();
                }
                else {
                    // Reached only when every check above has passed.
                    pushFeedbackToServer();
                }
            }
        }
    };

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Does nothing when offline, with no dialog or toast. Otherwise it posts the current category
     * and feedback type, and the response arrives in feedbackCallback.
     */
    public final void loadFeedbackQuestions() {
        if (SessionHelper.isNetworkAvailable(this)) {
            try {
                HashMap<String, String> postParameters = new HashMap<String, String>();
                postParameters.put("DashboardTypeId", dashboardTypeId);
                postParameters.put("FeedbackTypeId", feedbackTypeId);

                ApiClient apiClient = new ApiClient(this);
                // The third argument is the api name that comes back to feedbackCallback and is
                // compared in onSuccess.
                apiClient.sendStringRequest(postParameters, "https://portalapi.transit.example/Transistservice/GetAllFeedbackQuestionMaster_Pilot", "GetAllFeedbackQuestionMaster_Pilot", feedbackCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends every form value gathered by submit and onActivityResult in one request; the response
     * is handled by a FeedbackApiListener bound to this activity, and local exceptions are only
     * printed.
     */
    private void pushFeedbackToServer() {
        try {
            HashMap<String, String> postParameters = new HashMap<String, String>();
            postParameters.put("UserID", "4");
            postParameters.put("Dashboardtypeid", dashboardTypeId);
            postParameters.put("MobileNo", mobileNumber);
            postParameters.put("Service_OR_VehicleNo_TypeID", serviceOrVehicleTypeId);
            postParameters.put("Service_OR_VehicleNo", serviceOrVehicleNo);
            // The text of the date field, which onCreate fills with today's date in dd/MM/yyyy.
            postParameters.put("JourneyDate", journeyDate);
            postParameters.put("FeedbackTypeID", feedbackTypeId);
            postParameters.put("Description", feedbackDescription);
            // Set together with feedbackDescription in onActivityResult; submit checks only the
            // description, not this id.
            postParameters.put("FeedbackQuestionId",feedbackQuestionId);

            ApiClient apiClient = new ApiClient(this);
            apiClient.sendStringRequest(postParameters, "https://portalapi.transit.example/Transistservice/InsertFeedbackData_Pilot", "InsertFeedbackData_Pilot", new FeedbackApiListener(FeedbackActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code or a cancelled result leaves the previously chosen question and
        // description in place.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            feedbackQuestionId = data.getStringExtra("resultID");
            feedbackDescription = data.getStringExtra("resultName");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Date actualDateTime = calendar.getTime();
        calendar.setTime(actualDateTime);
        pickerYear = calendar.get(Calendar.YEAR);
        pickerMonth = calendar.get(Calendar.MONTH);
        pickerDay = calendar.get(Calendar.DAY_OF_MONTH);

        try {
            datePickerDialog = new DatePickerDialog(FeedbackActivity.this, R.style.DialogTheme,
                    new FeedbackDateSetListener(FeedbackActivity.this), pickerYear, pickerMonth, pickerDay);
            DatePicker datePicker = datePickerDialog.getDatePicker();
            // The limit is one hour past now (60 * 1000 * 60 = 3,600,000 ms), so today stays
            // selectable while later days fall beyond the limit.
            datePicker.setMaxDate(System.currentTimeMillis() + (60 * 1000 * 60));
        } catch (Exception e) {
            e.printStackTrace();
        }

        backImage = findViewById(R.id.img_back);
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText("Feedback");
        phoneEditText = findViewById(R.id.phoneNumberETxt);
        serviceEditText = findViewById(R.id.ServiceNumberETxt);
        descriptionEditText = findViewById(R.id.feedbackDesEtx);
        submitLayout = findViewById(R.id.txtSumbit);
        typeRadioGroup = findViewById(R.id.radioGroupServiceOrMovileNo);
        driverBehaviourRadio = findViewById(R.id.radioDriverBehaviour);
        busConditionRadio = findViewById(R.id.radioBusCondition);
        drivingRadio = findViewById(R.id.radioDriving);
        RadioButton serviceNoRadio = findViewById(R.id.radioServiceNo), vehicleNoRadio = findViewById(R.id.radioVehicleno);
        RadioButton goodRadio = findViewById(R.id.radioGood), badRadio = findViewById(R.id.radioBad), averageRadio = findViewById(R.id.radioAverage);
        dateEditText = findViewById(R.id.edtDOB);
        questionRadioGroup = findViewById(R.id.radioGropupfeedbackHere);
        questionRecyclerView = findViewById(R.id.listQue);
        emptyQuestionsText = findViewById(R.id.tvfeedbackQue);

        backImage.setOnClickListener(backClickListener);
        driverBehaviourRadio.setOnClickListener(driverBehaviourListener);
        busConditionRadio.setOnClickListener(busConditionListener);
        drivingRadio.setOnClickListener(drivingListener);
        submitLayout.setOnClickListener(submitClickListener);
        dateEditText.setOnClickListener(new FeedbackDialogClickListener(FeedbackActivity.this));

        Calendar c = Calendar.getInstance();
        // Pads day and month to two digits, so the fifth day of the third month prints as 05/03
        // followed by the four-digit year, the same pattern as dateFormat.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        currentDate = df.format(c.getTime());
        dateEditText.setText(currentDate);

        // Identifier-type and rating changes are handled by external listeners that receive this
        // activity to update its fields.
        typeRadioGroup.setOnCheckedChangeListener(new FeedbackRadioGroupListener(FeedbackActivity.this));
        questionRadioGroup.setOnCheckedChangeListener(new FeedbackRatingListener(FeedbackActivity.this));
        // The first load uses the default dashboardTypeId of "1", before any category radio has
        // been clicked.
        loadFeedbackQuestions();
    }
}
