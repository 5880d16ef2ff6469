/*
 * Shows RTC contacts for the contact category held in depotId, which defaults to "4". loadContacts
 * posts a "ContactUs" request with that id and parses the JSON reply with Gson into
 * RTCContactsList entries. It then shows either the list or the "no contacts" text. Tapping the
 * depot row opens a dialog of radio buttons and pre-selects the current category. An
 * RtcContactTypeListener, which receives this activity, handles a new choice. The search box is
 * watched by RtcSearchWatcher, and the clear button empties it.
 */
package com.draladex.commuter.activity.about_apsrtc;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.RtcContactsAdapter;
import app.api.ApiClient;
import app.listeners.about.RtcContactTypeListener;
import app.listeners.about.RtcSearchWatcher;
import common.helper.ViewUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draladex.R;
import com.draladex.commuter.api.bean.RTCContactsList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class RTCContactsActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView noContactsText, toolbarTitle,contactNameText;
    public RecyclerView contactsList;
    public ArrayList<RTCContactsList> contacts = new ArrayList<>();
    public RtcContactsAdapter adapter;
    public EditText searchInput;
    public LinearLayout depotLayout;
    public ImageView backButton, clearButton;
    public RadioGroup radioGroup;
    public RadioButton allRadio, depotManagerRadio, dyctmRadio, regionManagerRadio,dycmeRadio,edRadio;
    public Dialog depotDialog;
    /**
     * The dialog maps these ids to radio buttons: "5" is all, "4" depot manager, "3" dyctm, "2"
     * region manager, "6" dycme and "1" ed.
     */
    public String depotId = "4";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtccontacts);

        contactsList = (RecyclerView)findViewById(R.id.rv_RTCContactsActivity);
        noContactsText = (TextView)findViewById(R.id.tvnocontactsAvailable);
        toolbarTitle = (TextView)findViewById(R.id.tv_toolbar_title);
        clearButton = (ImageView)findViewById(R.id.iv_RTCContactsActivity_CloseBtn);
        searchInput = (EditText) findViewById(R.id.et_contactName);
        depotLayout = (LinearLayout) findViewById(R.id.ll_depotName);
        backButton = (ImageView) findViewById(R.id.img_back);
        contactNameText = (TextView) findViewById(R.id.tv_contatListName);

        toolbarTitle.setText("RTC Contacts");
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        depotLayout.setOnClickListener(this);
        searchInput.addTextChangedListener(new RtcSearchWatcher(this));
        loadContacts();
    }

    /**
     * Reads depotId at call time, so changing depotId and calling this again requests the new
     * category. Each call builds a new ApiClient, and on success it replaces contacts and adapter.
     */
    public final void loadContacts() {

        HashMap<String, String> params = new HashMap<>();
        params.put("id", depotId);

        ApiClient apiClient = new ApiClient(this);
        apiClient.sendStringRequest(params, "https://api.example/Transistservice/ContactUs", "ContactUs", new ApiClient.StringCallback() {
            @Override
            public void onError(String responseCode, String message) {

                // On error only a toast is shown, so the list and the empty text keep their
                // previous visibility.
                Toast.makeText(RTCContactsActivity.this, getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String response, String message) {

                // TextUtils.isEmpty is true for both null and "". In either case nothing changes
                // and the previous list stays on screen.
                if (!TextUtils.isEmpty(response))
                {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass captures the full generic type, so Gson
                    // builds an ArrayList of RTCContactsList objects rather than a list of untyped
                    // maps.
                    Type rtcContactsListBean = new TypeToken<ArrayList<RTCContactsList>>() {
                    }.getType();
                    // This replaces the shared contacts field. fromJson can still yield null, for
                    // example for a JSON null, which is why the next check tests for null.
                    contacts = gson.fromJson(response, rtcContactsListBean);


                    if (contacts != null && contacts.size() > 0) {

                        // Only the first entry's status is examined. "0" shows the empty message,
                        // and any other value shows the whole parsed list, all entries included.
                        if(contacts.get(0).getStatus().equals("0"))
                        {
                            setListVisible(RTCContactsActivity.this, false);
                        }
                        else {

                            setListVisible(RTCContactsActivity.this, true);
                            // A new adapter is built on every successful load. The click listener
                            // passed to it overrides no methods.
                            adapter = new RtcContactsAdapter(RTCContactsActivity.this, contacts, new RtcContactsAdapter.ContactClickListener() {
                            });
                            LinearLayoutManager layoutManager = new LinearLayoutManager(RTCContactsActivity.this);
                            contactsList.setLayoutManager(layoutManager);
                            ViewUtils.setupRecyclerView(contactsList);
                            contactsList.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    else
                    {
                        // This has the same effect as setListVisible(this, false) and covers a
                        // null or zero-length parsed list.
                        contactsList.setVisibility(View.GONE);
                        noContactsText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    /**
     * Keeps exactly one of the list and the empty-message view visible: true shows the list, and
     * false shows the "no contacts" text.
     */
    public static void setListVisible(RTCContactsActivity context, boolean type) {

        if (type) {
            context.contactsList.setVisibility(View.VISIBLE);
            context.noContactsText.setVisibility(View.GONE);
        } else {
            context.contactsList.setVisibility(View.GONE);
            context.noContactsText.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_RTCContactsActivity_CloseBtn:
                // Setting the text to "" fires RtcSearchWatcher with the cleared query.
                searchInput.setText("");
                break;

            case R.id.ll_depotName: {

                // Each tap creates a new dialog and overwrites depotDialog, so the radio fields
                // below always point at the views of the latest dialog.
                depotDialog = new Dialog(RTCContactsActivity.this);
                // Window features must be requested before setContentView, so this call has to
                // come first.
                depotDialog.requestWindowFeature(1);
                depotDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

                depotDialog.setContentView(R.layout.dialog_depotname);
                // The dialog's current attributes are copied first, so only the width, height,
                // gravity and animation are overridden. The dialog then spans the full width, and
                // its height fits its content.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(depotDialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = 17;
                layoutParams.windowAnimations = R.style.DialogAnimation;
                depotDialog.getWindow().setAttributes(layoutParams);

                // These lookups run on the dialog, not the activity, and only work after the
                // dialog's setContentView. Called earlier, they would return null.
                allRadio = depotDialog.findViewById(R.id.rb_RTCContact_all);
                depotManagerRadio = depotDialog.findViewById(R.id.rb_RTCContact_depotManager);
                regionManagerRadio = depotDialog.findViewById(R.id.rb_RTCContact_regionManager);
                dycmeRadio = depotDialog.findViewById(R.id.rb_RTCContact_dycme);
                dyctmRadio = depotDialog.findViewById(R.id.rb_RTCContact_dyctm);
                edRadio = depotDialog.findViewById(R.id.rb_RTCContact_ed);
                radioGroup = (RadioGroup) depotDialog.findViewById(R.id.radioGroup_rtcContactActivity);

                // Pre-select the radio button for the current contact category
                if (depotId.equals("5"))
                {
                    allRadio.setChecked(true);
                }
                else if (depotId.equals("4"))
                {
                    depotManagerRadio.setChecked(true);
                }
                else if (depotId.equals("3"))
                {
                    dyctmRadio.setChecked(true);
                }
                else
                if (depotId.equals("2"))
                {
                    regionManagerRadio.setChecked(true);
                }
                else
                if (depotId.equals("6"))
                {
                    dycmeRadio.setChecked(true);
                }
                else
                if (depotId.equals("1"))
                {
                    edRadio.setChecked(true);
                }
                // The listener is attached after the pre-selection, so the setChecked above does
                // not trigger it. If depotId matches none of the six ids, no button starts
                // checked.
                radioGroup.setOnCheckedChangeListener(new RtcContactTypeListener(this));
                depotDialog.show();
                break;
            }

            case R.id.img_back:
                finish();
                break;

        }

    }
}
