/*
 * Receives an already-typed announcements response and shows it on the announcements screen. A
 * non-empty list gets a new adapter and is made visible, while a null or empty list hides the list
 * and shows the empty-state text instead.
 */
package app.listeners;

import android.view.View;

import com.draladex.commuter.activity.AnnouncementActivity;
import com.draladex.commuter.api.bean.AnnouncementList;
import com.draladex.commuter.api.bean.GenericApiResponse;

import java.util.List;

import app.adapter.AnnouncementAdapter;
import app.api.ApiClient;
import common.helper.ViewUtils;

public class AnnouncementsResponseHandler implements ApiClient.TypedCallback<List<AnnouncementList>> {
    
    public final AnnouncementActivity activity;
    
    public AnnouncementsResponseHandler(final AnnouncementActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(final GenericApiResponse<List<AnnouncementList>> response, final String requestName) {
        final List<AnnouncementList> data = response.getData();
        if (data != null && data.size() > 0) {
            this.activity.announcementsList.setVisibility(View.VISIBLE);
            this.activity.noAnnouncementsText.setVisibility(View.GONE);
            // A fresh adapter is built and set on every success, so a later response replaces the
            // earlier list rather than adding to it.
            final AnnouncementAdapter announcementAdapter = new AnnouncementAdapter(data);
            this.activity.announcementsList.setAdapter(announcementAdapter);
            ViewUtils.setupRecyclerView(this.activity.announcementsList);
            announcementAdapter.notifyDataSetChanged();
        } else {
            this.activity.noAnnouncementsText.setVisibility(View.VISIBLE);
            this.activity.announcementsList.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onError(final String message, final String apiUrl) {
    }
}
