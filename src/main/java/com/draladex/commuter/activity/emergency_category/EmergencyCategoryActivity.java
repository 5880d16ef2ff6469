/*
 * A menu screen that sends the user to the report screen of the tapped category, or closes on the
 * back icon. The activity is the single click listener for all five views, and onClick picks the
 * target by view id.
 */
package com.draladex.commuter.activity.emergency_category;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.draladex.R;

import app.listeners.BaseLocalizedActivity;

/**
 * The four emergency categories; each opens its report screen (women safety 1, breakdown 2,
 * medical 3, accident 4).
 */
public class EmergencyCategoryActivity extends BaseLocalizedActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_category);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.emergency);
        // setContentView has to run before these lookups, since findViewById searches the layout
        // it inflated.
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tv_EmergencyCategoryActivity_Women).setOnClickListener(this);
        findViewById(R.id.tv_EmergencyCategoryActivity_BreakDown).setOnClickListener(this);
        findViewById(R.id.tv_EmergencyCategoryActivity_Medical).setOnClickListener(this);
        findViewById(R.id.tv_EmergencyCategoryActivity_Accident).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the ids registered in onCreate reach a case, and an id not listed does nothing.
        // Each category starts a new activity on top of this one, so going back from a report
        // returns to this menu.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_EmergencyCategoryActivity_Women:
                startActivity(new Intent(this, WomenCategoryActivity.class));
                break;
            case R.id.tv_EmergencyCategoryActivity_BreakDown:
                startActivity(new Intent(this, ReportBreakDownActivity.class));
                break;
            case R.id.tv_EmergencyCategoryActivity_Medical:
                startActivity(new Intent(this, MedicalAssistanceActivity.class));
                break;
            case R.id.tv_EmergencyCategoryActivity_Accident:
                startActivity(new Intent(this, ReportAccidentActivity.class));
                break;
        }
    }
}
