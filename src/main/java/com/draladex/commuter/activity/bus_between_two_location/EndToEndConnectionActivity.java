/*
 * Shows the halts of one end-to-end connection. The layout is bound with data binding, and the
 * parcelable under "args1" supplies the title, the subtitle and the halt list given to
 * EndToEndConnectionAdapter. The bound back image leads to onBackPressed.
 */
package com.draladex.commuter.activity.bus_between_two_location;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.adapter.EndToEndConnectionAdapter;
import app.ui.binding.ConnectedTripsBaseBinding;

import com.draladex.R;
import com.draladex.commuter.api.bean.LocationDataEndtoEnd;

public class EndToEndConnectionActivity extends AppCompatActivity implements View.OnClickListener, EndToEndConnectionAdapter.ConnectionClickListener {

    public ConnectedTripsBaseBinding binding;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_end_to_end_connectivity);
        binding.toolbarBinding.titleView.setText(getString(R.string.app_name));
        binding.setClickListener(this);

        LocationDataEndtoEnd data = getIntent().getParcelableExtra("args1");

        // Without the extra, only the toolbar title is set, and the list gets no adapter.
        if (data != null) {
            binding.setTitleText(data.getFromStationName());
            binding.setSubtitleText(data.getToStationName());
            EndToEndConnectionAdapter adapter = new EndToEndConnectionAdapter(data.provideHaltList(), this);
            binding.tripsList.setAdapter(adapter);
        }
    }
}
