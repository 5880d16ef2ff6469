/*
 * Shows the periodic pass screen. onCreate inflates the layout, looks up the toolbar, list,
 * empty-state text and progress bar, and attaches a PeriodicPassAdapter to the list. onClick
 * closes the screen when the toolbar back icon is tapped.
 */
package com.draladex.commuter.activity.digital_pass;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PeriodicPassAdapter;
import app.listeners.BaseLocalizedActivity;
import common.helper.ViewUtils;

import com.draladex.R;

public class PeriodicPassListActivity extends BaseLocalizedActivity implements View.OnClickListener {

    public TextView toolbarTitle, tvDataNotFound;
    public RecyclerView rvRecyclerView;
    public ProgressBar pbPeriodicPassListActivityProgress;
    public ImageView ivToolBarLeftBtn;

    @Override
    public void onClick(View view) {
        // Only the back icon is handled; taps from any other view fall through the switch with no
        // effect.
        switch (view.getId()) {

            case R.id.iv_Toolbar_BackBtn:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_periodic_pass_list);
        ivToolBarLeftBtn = findViewById(R.id.iv_Toolbar_BackBtn);
        toolbarTitle = findViewById(R.id.tv_Toolbar_Title);
        tvDataNotFound = findViewById(R.id.tv_DataNotFound);
        // The empty-state text and the progress bar both start hidden, so a fresh screen shows
        // only the toolbar and the list.
        tvDataNotFound.setVisibility(View.GONE);
        rvRecyclerView = findViewById(R.id.rv_RecyclerView);
        pbPeriodicPassListActivityProgress = findViewById(R.id.pb_PeriodicPassListActivity_Progress);
        pbPeriodicPassListActivityProgress.setVisibility(View.GONE);

        toolbarTitle.setText(getResources().getString(R.string.periodic_pass));
        ivToolBarLeftBtn.setOnClickListener(this);

        // The adapter receives the activity itself as its argument, and ViewUtils configures the
        // list before the adapter is attached to it.
        PeriodicPassAdapter adapter = new PeriodicPassAdapter(this);
        ViewUtils.applyLinearLayout(1,false,rvRecyclerView);
        rvRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
