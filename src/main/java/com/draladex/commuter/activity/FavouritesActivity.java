/*
 * Shows a three-tab favourites screen by linking a TabLayout to a ViewPager and filling the pager
 * with the routes, bus stops and specific-trips fragments that are created when the activity is
 * built. The toolbar images all send their clicks to the activity's own onClick, which acts only
 * on the back image.
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.draladex.commuter.activity.search_bus_stops_near_me.TotalNoOfBusesActivity.TabPagerAdapter;
import app.commuter.listener.FavouriteRouteFragment;
import app.commuter.listener.FavouriteRoutesFragment;
import app.commuter.listener.SpecificTripsFragment;
import app.listeners.BaseLocalizedActivity;

import com.google.android.material.tabs.TabLayout;
import com.draladex.R;

public class FavouritesActivity extends BaseLocalizedActivity implements View.OnClickListener
{
    public ImageView backImage;
    public TextView toolbarTitle;
    public ImageView arrowBackImage, deleteImage;

    public ViewPager viewPager;
    /**
     * Created at field initialisation, so each new activity instance gets fresh fragments that are
     * handed to the pager adapter in onCreate.
     */
    public FavouriteRoutesFragment routesFragment = new FavouriteRoutesFragment();
    public FavouriteRouteFragment busStopsFragment = new FavouriteRouteFragment();
    public SpecificTripsFragment specificTripsFragment = new SpecificTripsFragment();
    public TabLayout tabLayout;

    @Override
    public void onClick(View view)
    {
        // Only img_back leads anywhere; clicks on the arrow and delete images reach this method
        // but match no branch.
        if (view.getId()==R.id.img_back)
        {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_favourites);

        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        LinearLayout mainToolbarLayout, counterToolbarLayout;

        mainToolbarLayout = findViewById(R.id.ll_FavouritesActivity_mainToolbar);
        counterToolbarLayout = findViewById(R.id.ll_FavouritesActivity_counterToolbar);

        toolbarTitle.setText(R.string.favourites);

        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tab_layout);
        // Linking before the adapter exists works because setupWithViewPager also listens for
        // later adapter changes, so the tabs are rebuilt when setAdapter is called below.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        if (viewPager != null)
        {
            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

            // The order of these addFragment calls fixes the tab order: routes first, then bus
            // stops, then specific trips.
            adapter.addFragment(routesFragment, getString(R.string.routes));
            adapter.addFragment(busStopsFragment, getString(R.string.bus_stops));
            adapter.addFragment(specificTripsFragment, getString(R.string.specific_trips));

            viewPager.setAdapter(adapter);
        }

        backImage = findViewById(R.id.img_back);
        arrowBackImage = findViewById(R.id.iv_arrowBack);
        deleteImage = findViewById(R.id.iv_delete);
        backImage.setOnClickListener(this);
        arrowBackImage.setOnClickListener(this);
        deleteImage.setOnClickListener(this);
    }
}
