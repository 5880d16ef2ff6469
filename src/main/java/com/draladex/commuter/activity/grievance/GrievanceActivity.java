/*
 * Shows the feedback menu through data binding and routes taps: the back icon returns, one option
 * opens the user's grievance list and the other opens the feedback form.
 */
package com.draladex.commuter.activity.grievance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.listeners.BaseLocalizedActivity;
import app.ui.binding.GrievanceBinding;

import com.draladex.R;

public class GrievanceActivity extends BaseLocalizedActivity implements View.OnClickListener {

public GrievanceBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (GrievanceBinding) DataBindingUtil.setContentView(this, R.layout.activity_grievance);
        binding.includedLayout.titleView.setText(getString(R.string.feedback));
        // The click handler is set after the binding is created and sends taps to onClick, which
        // dispatches on the view id; ids that are not listed do nothing.
        binding.setClickHandler(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_my_grievance:
                startActivity(new Intent(this, MyGrievanceActivity.class));
                break;
            case R.id.tv_submit_grivance:
                startActivity(new Intent(this, SubmitFeedbackActivity.class));
                break;
        }
    }
}
