/*
 * Shows the route screen: a ViewPager with "All Routes" and "Favourites" pages whose pages come
 * from PassPagerAdapter, linked to a TabLayout. Swiping a page selects its tab, and tapping a tab
 * shows its page. Two bottom links open the journey planner or the stop screen and close this
 * screen.
 */
package com.draladex.commuter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.adapter.PassPagerAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.draladex.R;
import com.draladex.commuter.activity.search_bus_stops_near_me.StopActivity;

public class SearchByRoutes extends AppCompatActivity {
    public ImageView backButton, clockIncon;
    public TextView txt_title;
    public LinearLayout searchLayout, stopLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchbyroute);
        backButton = findViewById(R.id.img_back);
        clockIncon = findViewById(R.id.img_clock);
        searchLayout = findViewById(R.id.lnsearch);
        stopLayout = findViewById(R.id.lnstop);
        LinearLayout lnRoute = findViewById(R.id.lnroutes);
        txt_title = findViewById(R.id.txt_toolbar_title);
        // INVISIBLE hides the clock icon but keeps its space in the toolbar.
        clockIncon.setVisibility(View.INVISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        txt_title.setText("Route");
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("All Routes"));
        tabLayout.addTab(tabLayout.newTab().setText("Favourites"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter gets the tab count, 2, so it must be created after both addTab calls.
        PassPagerAdapter adapter = new PassPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // A page swipe updates the selected tab. The tab listener below does the reverse, and
        // together they keep tab and page in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the page index, so tab order must match the
                // adapter's page order.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callBusNumber = new Intent(SearchByRoutes.this, PlanJourney.class);
                startActivity(callBusNumber);
                // finish() after startActivity drops this screen from the back stack, so pressing
                // back in PlanJourney does not return here.
                finish();

            }
        });
        stopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent stopActivity = new Intent(SearchByRoutes.this, StopActivity.class);
                startActivity(stopActivity);
                // Like the search link, this replaces the current screen instead of stacking on
                // top of it.
                finish();
            }
        });
    }


}
