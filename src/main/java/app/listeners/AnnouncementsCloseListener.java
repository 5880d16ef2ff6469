/*
 * Finishes the announcements activity it was constructed with when the attached view is clicked,
 * closing that screen.
 */
package app.listeners;

import android.view.View;

import com.draladex.commuter.activity.AnnouncementActivity;

public class AnnouncementsCloseListener implements View.OnClickListener {
    public final AnnouncementActivity activity;
    
    public AnnouncementsCloseListener(final AnnouncementActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View v) {
        this.activity.finish();
    }
}
