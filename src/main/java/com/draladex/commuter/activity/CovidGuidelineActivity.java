/*
 * Static screen that sets its title from the covidguidline string and closes when the back icon is
 * tapped; all other content comes from the activity_covidguideline layout.
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.BaseLocalizedActivity;

import com.draladex.R;

public class CovidGuidelineActivity extends BaseLocalizedActivity {
    public TextView titleText;
    public ImageView backButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_covidguideline);

        titleText = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.img_back);
        StringBuilder stringBuilder = new StringBuilder("");
        stringBuilder.append(getResources().getString(R.string.covidguidline));
        titleText.setText(stringBuilder.toString());
        // finish() removes only this activity, returning to whichever screen started it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
    }
}
