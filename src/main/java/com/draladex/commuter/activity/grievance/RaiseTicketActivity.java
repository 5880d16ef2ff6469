/*
 * Collects a grievance ticket from a form and uploads it as one multipart request. Taps on the
 * pick fields fetch option lists from the server and show them in a bottom sheet. That sheet's
 * row, search and clear handlers are each given this activity, and the chosen ids are read back
 * from its public fields at submit. The incident date comes from a date picker limited to the last
 * seven days. One supporting image comes from a picker behind a storage permission flow. Submit
 * checks every field, then sends the text, ids, formatted date, user id and image list together.
 */
package com.draladex.commuter.activity.grievance;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import permissions.dispatcher.PermissionUtils;

import app.adapter.TypeListAdapter;
import app.api.ApiClient;
import app.api.ApiErrorListener;
import app.api.ApiResponseListener;
import app.api.ApiStatus;
import app.api.MultipartRequest;
import app.ui.binding.GrievanceFormBinding;
import app.ui.binding.TypeFilterBinding;
import app.listeners.BaseLocalizedActivity;
import app.feedback.PermissionCancelListener;
import app.feedback.PermissionRetryListener;
import app.feedback.StoragePermissions;
import app.feedback.TicketClearListener;
import app.feedback.TicketDateSetListener;
import app.feedback.TicketListCallback;
import app.feedback.TicketRaiseCallback;
import app.feedback.TicketSearchClearListener;
import app.feedback.TicketSearchWatcher;
import app.feedback.TicketTypeCallback;
import app.util.AppUtils;
import app.util.EncryptedPreferences;
import app.util.KeyboardPaddingHelper;
import app.util.SessionHelper;
import app.util.ToastHelper;
import app.api.ParamMapFactory;
import common.helper.ViewUtils;

import com.draladex.R;
import com.draladex.commuter.api.bean.TypeResponse;
import com.vincent.filepicker.activity.ImagePickActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Serves as the click listener for every view wired through the layout binding in onCreate;
 * onClick dispatches on the view id.
 */
public class RaiseTicketActivity extends BaseLocalizedActivity implements View.OnClickListener {


    /**
     * Value an id field holds when nothing is chosen; int fields default to 0, so busStopId starts
     * equal to this.
     */
    public static final int NO_SELECTION = 0;
    public GrievanceFormBinding binding;
    /**
     * Server ids of the current choices. This class only reads them, for the subcategory request
     * and the submit parameters. Each starts at 0, and submit sends 0 for any still unchosen, e.g.
     * busid=0 when only a route was picked.
     */
    public int categoryId, subCategoryId, routeId, busId ,busStopId;
    /**
     * Text copied from the form inputs when submit is pressed; they are overwritten on each press,
     * so they hold the last submitted text rather than live input.
     */
    public String complainerName = "", complainerMobile = "", complainerAddress = "", complainerEmail = "", categoryName = "", subCategoryName = "", routeNo = "", busNo = "", problemDescription = "";
    /**
     * Incident time in epoch milliseconds; 0 means not chosen and fails validation.
     */
    public long incidentDateMillis = 0;
    /**
     * Pattern for the incident time sent to the server: two-digit day and month, four-digit year,
     * then 24-hour time, in the default locale and time zone.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    /**
     * Local file paths of picked images, replaced on each successful pick and passed as the image
     * list of the upload.
     */
    public ArrayList<String> selectedImages = new ArrayList<>();
    public Handler handler = new Handler();

    /**
     * Shows a bottom sheet of options fetched from url. The url picks both the heading text and
     * whether a search box appears, so it must equal one of the exact strings compared here. Any
     * other url gives an empty heading and no search box.
     */
    public static void showCategorySheet(RaiseTicketActivity activity, ArrayList list, String url) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        TypeFilterBinding filterBinding = (TypeFilterBinding) DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.category_bottomsheet, null, false));
        bottomSheetDialog.setContentView(filterBinding.getRoot());

        // Both station and stop lists share the bus-stops heading, and the priority list uses the
        // sub-priority string.
        filterBinding.noDataText.setText(url.equals("https://transitapi.example/Transistservice/GetAllBusList") ? activity.getString(R.string.bus) :
                url.equals("https://transitapi.example/Transistservice/GetAllCategoryListportal") ? activity.getString(R.string.category) :
                        url.equals("https://transitapi.example/Transistservice/GetAllSubCategoryListportal") ? activity.getString(R.string.subcategory) :
                                url.equals("https://transitapi.example/Transistservice/GetAllPriorityList") ? activity.getString(R.string.sub_priority) :
                                        url.equals("https://transitapi.example/Transistservice/GetRoutes") ? activity.getString(R.string.route) : (url.equals("https://transitapi.example/Transistservice/GetStationListNew_v1") || url.equals("https://transitapi.example/Transistservice/GetStopList")) ? activity.getString(R.string.bus_stops) : "");

        // Search shows only for bus, route and station lists; category, subcategory, priority and
        // stop-list sheets get no search box.
        if (url.equals("https://transitapi.example/Transistservice/GetAllBusList") || url.equals("https://transitapi.example/Transistservice/GetRoutes") || url.equals("https://transitapi.example/Transistservice/GetStationListNew_v1"))
            filterBinding.searchVisibilityLayout.setVisibility(View.VISIBLE);
        else
            filterBinding.searchVisibilityLayout.setVisibility(View.GONE);
        // The 1 is DividerItemDecoration.VERTICAL, drawing dividers between stacked rows.
        filterBinding.typeList.addItemDecoration(new DividerItemDecoration(activity, 1));
        // With an empty list the recycler is hidden and the title text shown instead; loadOptions
        // never opens the sheet for an empty list, so only other callers reach that branch.
        if (!list.isEmpty()) {
            filterBinding.typeList.setAdapter(new TypeListAdapter(list, new TicketListCallback(activity, url, bottomSheetDialog)));
        } else {
            filterBinding.typeList.setVisibility(View.GONE);
            filterBinding.titleText.setVisibility(View.VISIBLE);
        }

        //padding setup for soft keyboard
        new KeyboardPaddingHelper(activity, filterBinding.getRoot());

        filterBinding.filterEdit.addTextChangedListener(new TicketSearchWatcher(activity, filterBinding));
        filterBinding.clearSearchButton.setOnClickListener(new TicketSearchClearListener(activity, filterBinding));

        bottomSheetDialog.show();


    }

    /**
     * Fetches an option list from apiUrl and opens the bottom sheet with it. Only the stop-list
     * URL adds the current categoryId as catid, so call it after a category is set or catid goes
     * out as 0. Other lists send just the base parameters from ParamMapFactory.
     */
    public final void loadOptions(final String apiUrl) {
        HashMap<String, Object> params = ParamMapFactory.createParams();
        if (apiUrl.equals("https://transitapi.example/Transistservice/GetStopList")) {
            params.put("catid", categoryId);
        }
        new ApiClient(this, true).sendObjectRequest(1, params, apiUrl, new ApiClient.ObjectCallback() {
            @Override
            public void onSuccess(ApiStatus apiStatus, String apiUrl) {
                // A null status, a failed status or an empty list all end silently with no sheet;
                // only onError shows a message.
                if (null != apiStatus && apiStatus.isIssuccess()) {
                    // The cast holds because TypeResponse.class is the response class passed with
                    // this request.
                    TypeResponse response = (TypeResponse) apiStatus;
                    ArrayList list = new ArrayList<>(response.getTypeDataList());
                    if (!list.isEmpty())
                        showCategorySheet(RaiseTicketActivity.this, list, apiUrl);
                }

            }

            @Override
            public void onError(String message, String apiUrl) {
                ToastHelper.showToast(RaiseTicketActivity.this, message);
            }
        }, TypeResponse.class);
    }

    /**
     * Opens the picker for a single image with the camera option on; the result comes back to
     * onActivityResult under request code 256.
     */
    public void openImagePicker() {
        Intent intent = new Intent(this, ImagePickActivity.class);
        intent.putExtra("MaxNumber", 1);
        intent.putExtra("IsNeedCamera", true);
        startActivityForResult(intent, 256);

    }

    /**
     * Acts only on the picker's code 256 with RESULT_OK; a cancel leaves the current selection
     * untouched. The old selection is cleared first so a new pick replaces it rather than
     * appending. Only the first path's file name is shown, which matches the picker's limit of one
     * image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 256 || resultCode != RESULT_OK) {
            return;
        }
        selectedImages.clear();
        // The picker returns ImageFile objects as a parcelable list under this key; each is cast
        // below to read its path.
        ArrayList ImagePathList = intent.getParcelableArrayListExtra("ResultPickImage");

        if (ImagePathList != null) {
            for (int i = 0; i < ImagePathList.size(); i++) {
                com.vincent.filepicker.filter.entity.ImageFile image = (com.vincent.filepicker.filter.entity.ImageFile) ImagePathList.get(i);
                selectedImages.add(image.getPath());
            }
        }
        // The clear button starts hidden in onCreate and appears only once a file is chosen.
        if (!selectedImages.isEmpty()) {
            ArrayList<String> arrayList = selectedImages;
            File file = new File(arrayList.get(0));
            binding.tieSupportingDoc.setText(file.getName());
            binding.ivClearBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tie_category:
                loadOptions("https://transitapi.example/Transistservice/GetAllCategoryListportal");
                break;
            // Subcategories need a chosen category: while categoryId is 0 the tap does nothing.
            // The result goes to TicketTypeCallback rather than through loadOptions.
            case R.id.tie_subcategory:
                if (categoryId != 0) {
                    HashMap<String, Object> requestParams = ParamMapFactory.createParams();
                    requestParams.put("catid", categoryId);
                    new ApiClient(this, true).sendObjectRequest(1, requestParams, "https://transitapi.example/Transistservice/GetAllSubCategoryListportal", new TicketTypeCallback(RaiseTicketActivity.this), TypeResponse.class);
                }

                break;
            case R.id.tie_sub_priority:
                loadOptions("https://transitapi.example/Transistservice/GetAllPriorityList");
                break;
            case R.id.tie_route:
                loadOptions("https://transitapi.example/Transistservice/GetRoutes");
                break;

            case R.id.tie_bus:
                loadOptions("https://transitapi.example/Transistservice/GetAllBusList");
                break;

            case R.id.tie_bus_stops:
                loadOptions("https://transitapi.example/Transistservice/GetStationListNew_v1");
                break;
            // Opens a date picker at today with the allowed range from seven days ago to now; on
            // the 10th, for example, the earliest day is the 3rd.
            case R.id.tie_incident_date:
                Calendar calenderCurrent = Calendar.getInstance();
                int newYear = calenderCurrent.get(Calendar.YEAR);
                int newMonth = calenderCurrent.get(Calendar.MONTH);
                int newDay = calenderCurrent.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePicker = new DatePickerDialog(this, new TicketDateSetListener(RaiseTicketActivity.this), newYear, newMonth, newDay);
                // Max must be set before the seven days are subtracted, since both limits read the
                // same Calendar instance.
                mDatePicker.getDatePicker().setMaxDate(calenderCurrent.getTimeInMillis());

                calenderCurrent.add(Calendar.DATE, -7);
                mDatePicker.getDatePicker().setMinDate(calenderCurrent.getTimeInMillis());

                mDatePicker.show();
                break;
            case R.id.tie_supporting_doc:
                // Takes one of three paths. If the permission is held, the picker opens. If a
                // rationale is needed, a grant/cancel dialog holding a StoragePermissionRequest
                // appears. Otherwise the system prompt is raised with request code 4, which
                // onRequestPermissionsResult answers.
                String[] storagePermissions = StoragePermissions.storagePermissions;
                if (PermissionUtils.hasSelfPermissions(this, storagePermissions)) {
                    openImagePicker();
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, storagePermissions)) {
                    StoragePermissions.StoragePermissionRequest storageRequest = new StoragePermissions.StoragePermissionRequest(this);
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                    builder.setMessage(R.string.permission_storage_rationale);
                    builder.setPositiveButton(R.string.grant, new PermissionRetryListener(this, storageRequest));
                    builder.setNegativeButton(R.string.cancel, new PermissionCancelListener(this, storageRequest));
                    builder.show();
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(this, storagePermissions, 4);
                }
                break;
            // Reads every input, then runs all checks without stopping early so each failing field
            // shows its error at once; proceed ends false if any failed.
            case R.id.btn_submit:
                complainerName = binding.tieComplainerName.getText().toString();
                complainerMobile = binding.tieComplainerMobileNumber.getText().toString();
                complainerEmail = binding.tieComplainerEmail.getText().toString();
                categoryName = binding.tieCategory.getText().toString();
                subCategoryName = binding.tieSubcategory.getText().toString();
                routeNo = binding.tieRoute.getText().toString();
                busNo = binding.tieBus.getText().toString();
                problemDescription = binding.tieProblemDescriptions.getText().toString();
                complainerAddress = binding.tieComplainerAddress.getText().toString();
                boolean proceed = true;

                if (complainerName.trim().isEmpty()) {
                    binding.tilComplainerName.setError(getString(R.string.val_complainer_name));
                    proceed = false;
                }
                // An empty number and a malformed one get different messages;
                // SessionHelper.isValidPhone decides the format.
                if (complainerMobile.trim().isEmpty()) {
                    binding.tilComplainerMobileNumber.setError(getString(R.string.val_mobile_msg));
                    proceed = false;
                } else if (!SessionHelper.isValidPhone(complainerMobile)) {
                    binding.tilComplainerMobileNumber.setError(getString(R.string.enter_valid_mobile_number));
                    proceed = false;
                }
                if (categoryName.trim().isEmpty()) {
                    binding.tilCategory.setError(getString(R.string.val_complain_category));
                    proceed = false;
                }
                if (subCategoryName.trim().isEmpty()) {
                    binding.tilSubcategory.setError(getString(R.string.val_complain_sub_category));
                    proceed = false;
                }
                // The bus-stop choice is required only while its input layout is visible.
                if(binding.tilBusStop.getVisibility() == View.VISIBLE && busStopId == NO_SELECTION){
                    binding.tilBusStop.setError(getString(R.string.val_complain_bus_stops));
                    proceed = false; }
                // A time of 0 counts as not chosen, and a time later than the moment of submit
                // gets its own message.
                if (incidentDateMillis == 0) {
                    binding.tilIncidentDateAndTime.setError(getString(R.string.val_complaint_incident_date_time));
                    proceed = false;
                } else if (incidentDateMillis > System.currentTimeMillis()) {
                    binding.tilIncidentDateAndTime.setError(getString(R.string.val_complaint_incident_date_time_valid));
                    proceed = false;
                }
                if (problemDescription.trim().isEmpty()) {
                    binding.tilProblemDescription.setError(getString(R.string.val_complain_description));
                    proceed = false;
                }
                //validate route or bus
                if(proceed && binding.tilBusStop.getVisibility() == View.GONE &&  routeNo.trim().isEmpty() && busNo.trim().isEmpty()){
                    // Runs only once all other checks passed and the bus-stop layout is gone, and
                    // reports through a dialog rather than a field error; either a route or a bus
                    // number satisfies it.
                    AppUtils.showInfoDialog(RaiseTicketActivity.this, getString(R.string.val_add_routeno_or_bus_no));
                    proceed = false;
                }

                if (proceed) {
                    // Ids go as decimal strings, so unchosen ones go as "0"; email and address are
                    // never checked, so they may go empty.
                    HashMap<String, String> params = ParamMapFactory.createStringParams();
                    params.put("complainername", complainerName);
                    params.put("complainermobilenumber", complainerMobile);
                    params.put("complaineremailid", complainerEmail);
                    params.put("cateID", String.valueOf(categoryId));
                    params.put("subCateID", String.valueOf(subCategoryId));
                    params.put("busid", String.valueOf(busId));
                    params.put("routeid", String.valueOf(routeId));
                    params.put("busstopid", String.valueOf(busStopId));
                    params.put("incidentdate", dateFormat.format(new Date(incidentDateMillis)));
                    params.put("problemdescription", problemDescription);
                    params.put("complaineraddress", complainerAddress);
                    params.put("userid", String.valueOf(SessionHelper.getUserId(this)));

                    // Builds the multipart upload directly around this ApiClient. The response
                    // listener gets TicketRaiseCallback and the upload URL, and the error listener
                    // gets the client. The image list is the same object as selectedImages.
                    ApiClient apiClient = new ApiClient(this);
                    ArrayList<String> images = selectedImages;
                    TicketRaiseCallback raiseCallback = new TicketRaiseCallback(RaiseTicketActivity.this);
                    // When no network is reported, nothing is sent and no message is shown here.
                    if (SessionHelper.isNetworkAvailable(apiClient.context)) {
                        System.out.println(ViewUtils.newBuilder("parameters : ").append(params.toString())
                                .append(" apiUrl : ")
                                .append("https://transitapi.example/Transistservice/RaiseTicket").toString());
                        RequestQueue requestQueue = ApiClient.requestQueue(apiClient.context);
                        Request request = new MultipartRequest(apiClient, 1, "https://transitapi.example/Transistservice/RaiseTicket",
                                new ApiResponseListener(apiClient, raiseCallback,
                                        "https://transitapi.example/Transistservice/RaiseTicket"), new ApiErrorListener(apiClient),
                                params, images);
                        // The dialog is shown only when this ApiClient created one.
                        ProgressDialog progressDialog = apiClient.progressDialog;
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                        // 60 s timeout, one retry, no caching of the upload
                        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 1, 1.0F));
                        request.setShouldCache(false);
                        requestQueue.add(request);
                    }
                }
                break;

            // The toolbar back icon behaves like the system back action.
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Binds the form and routes all bound clicks to onClick. Pre-fills the complainer's name,
     * mobile, email and address from encrypted preferences, with empty text for any missing key.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (GrievanceFormBinding) DataBindingUtil.setContentView(this, R.layout.activity_raise_ticket);
        binding.setClickListener(this);
        binding.btt.titleView.setText(getString(R.string.submit_grievance));
        EncryptedPreferences preference = SessionHelper.getEncryptedPrefs(this);
        binding.tieComplainerName.setText(preference.getString("USER_FULL_NAME",""));
        binding.tieComplainerMobileNumber.setText(preference.getString("USER_MOBILE_NO",""));
        binding.tieComplainerEmail.setText(preference.getString("USER_EMAIL",""));
        binding.tieComplainerAddress.setText(preference.getString("USER_POSTAL_ADDRESS",""));
        binding.ivClearBtn.setVisibility(View.GONE);
        binding.ivClearBtn.setOnClickListener(new TicketClearListener(RaiseTicketActivity.this));

    }

    /**
     * Answers the system prompt raised with request code 4. If the grants pass verifyPermissions
     * it opens the picker, the same outcome as when the permission was already held. A denial or
     * another code does nothing here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 4 || !PermissionUtils.verifyPermissions(grantResults)) {
            return;
        }
        openImagePicker();
    }
}
