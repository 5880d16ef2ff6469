/*
 * Loads the BRTS stop list with a GET when the screen is created and hands it to
 * BrtsStopsApiCallback. The public fields hold the stop list, the chosen stops and their ids, and
 * the chosen timing set. loadTimings is static and reads everything from the activity passed in.
 * It checks the pair, reveals the result area, and sends both stop ids with the timing flag, after
 * which BrtsBusTimingListener fills the area.
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.draladex.R;
import com.draladex.commuter.api.bean.RMTSStopsModal;

import org.json.JSONObject;

import java.util.ArrayList;

import app.api.VolleyJsonRequest;
import app.listeners.BaseLocalizedActivity;
import app.listeners.BrtsBusTimingListener;
import app.listeners.BrtsStopsApiCallback;
import app.listeners.BrtsTimingCheckedListener;

/**
 * BRTS bus timings between two BRTS stops, from now onwards or for the whole day.
 */
public class BrtsBusTimingActivity extends BaseLocalizedActivity {

    public Spinner fromStopSpinner, toStopSpinner;
    public View resultView;
    public RecyclerView timingRecyclerView;
    public TextView noDataView;
    public RadioButton firstChoiceButton, secondChoiceButton;
    /**
     * Created empty here, unlike the other list and object fields, which start null.
     */
    public ArrayList<RMTSStopsModal.RMTSStops> brtsStops = new ArrayList<>();
    public RMTSStopsModal.RMTSStops selectedFromStop, selectedToStop;
    /**
     * 0 means no stop has been chosen. loadTimings does nothing while either id is 0.
     */
    public int fromStopId, toStopId;
    /** Timing set asked for: 1 = from now onwards, 0 = full day. */
    public int nowOnwardsTimings = 1, fullDayTimings = 0, displayedTimings = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brts_bus_timing);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.bus_timing);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fromStopSpinner = findViewById(R.id.sp_BrtsBusTimingActivity_From);
        toStopSpinner = findViewById(R.id.sp_BrtsBusTimingActivity_To);
        resultView = findViewById(R.id.ll_BrtsBusTimingActivity_Result);
        timingRecyclerView = findViewById(R.id.rv_BrtsBusTimingActivity_Timings);
        noDataView = findViewById(R.id.tv_BrtsBusTimingActivity_NoData);
        firstChoiceButton = findViewById(R.id.rb_BrtsBusTimingActivity_NowOnwards);
        secondChoiceButton = findViewById(R.id.rb_BrtsBusTimingActivity_FullDay);
        // The result area stays hidden until loadTimings accepts a pair.
        resultView.setVisibility(View.GONE);
        ((RadioGroup) findViewById(R.id.rg_BrtsBusTimingActivity_Timing)).setOnCheckedChangeListener(new BrtsTimingCheckedListener(this));
        try {
            // GET with an empty JSON body. The callback is given this activity.
            new VolleyJsonRequest(this, "https://stops.example/api/apiRMC/SearchGetAllStopList", new JSONObject(),
                    true, null, Request.Method.GET, new BrtsStopsApiCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Asks for the timings between the two chosen stops; BrtsBusTimingListener shows them. */
    public static void loadTimings(BrtsBusTimingActivity activity) {
        // Skips a missing or identical pair. For example, from 7 and to 7 returns at once and
        // leaves the result area as it was.
        if (activity.fromStopId == 0 || activity.toStopId == 0 || activity.fromStopId == activity.toStopId) {
            return;
        }
        // The area is made visible before the reply arrives.
        activity.resultView.setVisibility(View.VISIBLE);
        try {
            // isNowOnwards carries displayedTimings: 1 by default for timings from now onwards, or
            // 0 for the full day.
            JSONObject body = new JSONObject().put("fromStopId", activity.fromStopId)
                    .put("toStopId", activity.toStopId).put("isNowOnwards", activity.displayedTimings);
            // Unlike the stop-list GET, this request passes method 1 and sends the JSON body.
            new VolleyJsonRequest(activity, "https://stops.example/api/apiRMC/GetBrtsTimeTable", body,
                    true, null, 1, new BrtsBusTimingListener(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
