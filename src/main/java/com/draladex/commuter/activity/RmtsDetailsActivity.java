/*
 * Hub for RMTS route information, with three cards that lead to the route list, route search and
 * pickup points screens. onCreate binds the toolbar and cards, sets the toolbar title, and
 * registers this activity as the click listener for all four views. onClick maps each view id to
 * its target screen, or finishes for the back icon.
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

public class RmtsDetailsActivity extends BaseLocalizedActivity implements View.OnClickListener {

    public TextView toolbarTitle;
    public CardView routesCard, searchRoutesCard, pickupPointsCard;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rmts_details);

        backButton = findViewById(R.id.iv_Toolbar_BackBtn);
        toolbarTitle = findViewById(R.id.tv_Toolbar_Title);
        // The card ids carry the Tmts prefix as written in the layout, and they must match the
        // case labels in onClick.
        routesCard = findViewById(R.id.cv_TmtsDetailsActivity_Routes);
        searchRoutesCard = findViewById(R.id.cv_TmtsDetailsActivity_SearchRoutes);
        pickupPointsCard = findViewById(R.id.cv_TmtsDetailsActivity_PickupPoints);

        toolbarTitle.setText(getResources().getString(R.string.rmts_route_details));
        backButton.setOnClickListener(this);
        routesCard.setOnClickListener(this);
        searchRoutesCard.setOnClickListener(this);
        pickupPointsCard.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Started screens stack above this one, so backing out of them returns to these cards.
        switch (v.getId()) {
            case R.id.cv_TmtsDetailsActivity_Routes:
                startActivity(new Intent(this, RouteListActivity.class));
                break;

            case R.id.cv_TmtsDetailsActivity_SearchRoutes:
                startActivity(new Intent(this, SearchRouteActivity.class));
                break;

            case R.id.cv_TmtsDetailsActivity_PickupPoints:
                startActivity(new Intent(this, PickupPointsActivity.class));
                break;

            case R.id.iv_Toolbar_BackBtn:
                finish();
                break;
        }
    }
}
