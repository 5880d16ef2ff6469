package app.api;

import android.app.ProgressDialog;
import android.content.Context;

import com.draladex.commuter.activity.PlanJourney;
import com.draladex.commuter.api.bean.GetSourceDescBusesInfo;

import java.util.ArrayList;

/**
 * Journey planner screen and its "please wait" dialog for the source-to-destination search.
 */
public class SourceDescTask extends BaseApiTask {

    public PlanJourney activity;
    public Context context;
    public ProgressDialog progressDialog;

    public SourceDescTask(PlanJourney activity) {
        this.activity = activity;
        this.context = activity;
        this.progressDialog = newProgressDialog(activity);
    }

    public interface SourceDescCallback {
        void onBusesLoaded(ArrayList<GetSourceDescBusesInfo> buses);
    }
}
