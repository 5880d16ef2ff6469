/*
 * Lists the signed-in user's ticket history. onCreate builds a request from the stored USERID and
 * the current language code and passes it to JsonApiRequest with a TicketHistoryResponseHandler.
 * populateTicketList binds whatever list it receives to the RecyclerView, with a
 * ViewTicketClickHandler for item clicks. If building or starting the request throws, the
 * not-found text replaces the list.
 */
package com.draladex.commuter.activity.view_ticket;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BaseLocalizedActivity;
import app.ticket.history.TicketHistoryAdapter;
import app.ticket.history.TicketHistoryResponseHandler;
import app.ticket.history.ViewTicketClickHandler;
import app.api.JsonApiRequest;
import app.util.SessionHelper;
import app.api.ParamMapFactory;

import com.google.gson.Gson;
import com.draladex.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ViewTicketActivity extends BaseLocalizedActivity implements View.OnClickListener {

    public RecyclerView rv_TicketHistory;
    public ImageView iv_back;
    public TextView tv_NotFoundfound, tv_title;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_ticket);
        rv_TicketHistory = findViewById(R.id.rv_ViewTicketActivity_TicketHistory);
        tv_NotFoundfound = findViewById(R.id.tv_ViewTicketActivity_NotFound);
        tv_NotFoundfound.setVisibility(View.GONE);
        progressBar = findViewById(R.id.pb_ViewTicketActivity_Progress);
        progressBar.setVisibility(View.GONE);
        tv_title = findViewById(R.id.tv_toolbar_title);
        iv_back = findViewById(R.id.img_back);
        iv_back.setOnClickListener(this);
        // A missing USERID is sent as an empty intUserId; it does not stop the request.
        String KEY_USERID = "USERID";
        String userid = SessionHelper.getEncryptedPrefs(this).getString(KEY_USERID, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("Username", "API_USERNAME");
        map.put("Password", "API_PASSWORD");
        map.put("intUserId", userid);
        // strLan is the language code upper-cased, so en becomes EN.
        map.put("strLan", ParamMapFactory.getLanguageCode().toUpperCase());
        // The map goes through Gson to a JSON string and then into a JSONObject, the type
        // JsonApiRequest takes. Any exception on this path shows the not-found text and hides the
        // list.
        String json = new Gson().toJson(map);
        try {
            JSONObject jsonObject = new JSONObject(json);

            JsonApiRequest apiRequest = new JsonApiRequest(ViewTicketActivity.this, jsonObject, "https://api.example/V3/MobileAPI/GetMobileTicketHistory", "GetMobileTicketHistory", progressBar);
            apiRequest.execute(new TicketHistoryResponseHandler(this));

        } catch (Exception e) {
            tv_NotFoundfound.setVisibility(View.VISIBLE);
            rv_TicketHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Static and given the activity, so any holder of a ViewTicketActivity can call it. Each call
     * installs a new adapter, a vertical LinearLayoutManager and a DefaultItemAnimator, replacing
     * what the list showed before.
     */
    public static void populateTicketList(final ViewTicketActivity context, ArrayList serviceList) {
        TicketHistoryAdapter adapter = new TicketHistoryAdapter(context, serviceList, new ViewTicketClickHandler(context));
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        context.rv_TicketHistory.setLayoutManager(recyclerViewLayoutManager);
        context.rv_TicketHistory.setItemAnimator(new DefaultItemAnimator());
        context.rv_TicketHistory.setAdapter(adapter);
    }


}
