/*
 * Screen that requests all announcements once when it is created and hands the AnnouncementList
 * reply to AnnouncementsResponseHandler. That handler is given this activity and its two public
 * views, and chooses between the list and the empty-state text.
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.api.bean.AnnouncementList;

import app.api.ApiClient;
import app.api.ParamMapFactory;
import app.listeners.AnnouncementsCloseListener;
import app.listeners.AnnouncementsResponseHandler;
import app.listeners.BaseLocalizedActivity;

/**
 * Lists the operator's announcements; AnnouncementsResponseHandler fills the list or shows the
 * no-announcements text.
 */
public class AnnouncementActivity extends BaseLocalizedActivity {

    public RecyclerView announcementsList;
    public TextView noAnnouncementsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.announcement);
        // Closing on the back arrow is delegated to a listener class that receives this activity.
        findViewById(R.id.img_back).setOnClickListener(new AnnouncementsCloseListener(this));
        announcementsList = findViewById(R.id.rv_AnnouncementActivity_List);
        noAnnouncementsText = findViewById(R.id.tv_AnnouncementActivity_NoData);
        // The list gets a vertical linear layout before any adapter exists.
        announcementsList.setLayoutManager(new LinearLayoutManager(this));
        // Neither shows until the request below has an answer.
        announcementsList.setVisibility(View.GONE);
        noAnnouncementsText.setVisibility(View.GONE);
        // The request carries only the shared base parameters from ParamMapFactory, and the reply
        // is asked for as AnnouncementList.
        new ApiClient(this).sendTypedRequest(1, ParamMapFactory.createParams(),
                "https://api.example/Transistservice/GetAllAnnouncementDetails_Pilot",
                new AnnouncementsResponseHandler(this), AnnouncementList.class);
    }
}
