/*
 * Maps the chosen rating button to the feedbackTypeId string on FeedbackActivity, then reloads the
 * questions. The id is always assigned before loadFeedbackQuestions is called.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.draladex.R;
import com.draladex.commuter.activity.FeedbackActivity;

public class FeedbackRatingListener implements RadioGroup.OnCheckedChangeListener {
    private final FeedbackActivity activity;

    public FeedbackRatingListener(FeedbackActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unmatched id changes nothing and starts no reload. The ids do not follow button
        // order: Bad is "2" and Average is "3".
        switch (checkedId) {
            case R.id.radioGood:
                activity.feedbackTypeId = "1";
                activity.loadFeedbackQuestions();
                break;
            case R.id.radioBad:
                activity.feedbackTypeId = "2";
                activity.loadFeedbackQuestions();
                break;
            case R.id.radioAverage:
                activity.feedbackTypeId = "3";
                activity.loadFeedbackQuestions();
                break;
        }
    }
}
