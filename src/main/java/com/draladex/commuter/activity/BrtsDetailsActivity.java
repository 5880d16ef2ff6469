/*
 * Menu screen with a back icon and two cards. One click listener, this activity, serves all three
 * views and chooses by view id. The back icon finishes the activity, the routes card starts
 * BrtsBusRouteActivity and the bus-timing card starts BrtsBusTimingActivity. Both are launched on
 * top of this screen, so going back from them returns here.
 */
package com.draladex.commuter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.listeners.BaseLocalizedActivity;

import com.draladex.R;

public class BrtsDetailsActivity extends BaseLocalizedActivity implements View.OnClickListener {

    public ImageView backButton;
    public CardView routesCard,busTimingCard;
    public TextView toolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brts_details);

        backButton = findViewById(R.id.iv_Toolbar_BackBtn);
        toolbarTitle = findViewById(R.id.tv_Toolbar_Title);
        toolbarTitle.setText(getResources().getString(R.string.brts_route_details));
        routesCard = findViewById(R.id.cv_BrtsDetailsActivity_Routes);
        busTimingCard = findViewById(R.id.cv_BrtsDetailsActivity_BusTiming);

        backButton.setOnClickListener(this);
        routesCard.setOnClickListener(this);
        busTimingCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the three views registered in onCreate reach this switch; an unmatched id does
        // nothing.
        switch (view.getId()){
            case R.id.iv_Toolbar_BackBtn:
                finish();
                break;
            case R.id.cv_BrtsDetailsActivity_Routes:
                Intent routeIntent = new Intent(BrtsDetailsActivity.this, BrtsBusRouteActivity.class);
                startActivity(routeIntent);
                break;
            case R.id.cv_BrtsDetailsActivity_BusTiming:
                Intent timeIntent = new Intent(BrtsDetailsActivity.this, BrtsBusTimingActivity.class);
                startActivity(timeIntent);
                break;
        }
    }
}
