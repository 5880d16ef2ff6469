/*
 * Copies the chosen service type's id from serviceTypeList into serviceTypeId on the pass
 * activity.
 */
package app.ralrivel;

import android.view.View;
import android.widget.AdapterView;

import com.draladex.commuter.activity.digital_pass.ApplyOneDayPassActivity;

public class ServiceTypeSelectedListener implements AdapterView.OnItemSelectedListener {

    public final ApplyOneDayPassActivity activity;

    public ServiceTypeSelectedListener(ApplyOneDayPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Index i is the spinner position, which lines up with serviceTypeList because the
        // spinner's adapter is built from that list.
        activity.serviceTypeId = activity.serviceTypeList
                        .get(i)
                        .getServiceTypeID();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
