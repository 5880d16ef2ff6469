/*
 * Shows announcements in a RecyclerView, using the same notification_list_raw row and view ids as
 * the alert list. The holder caches the three text views when a row is inflated. onBindViewHolder
 * then fills the release date and the detail of the announcement at that position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.api.bean.AnnouncementList;

import app.util.AppUtils;

import java.util.List;

public class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.AnnouncementHolder> {
  public List<AnnouncementList> announcements;

  public AnnouncementAdapter(List<AnnouncementList> announcements) {
    this.announcements = announcements;
  }

  @Override
  public int getItemCount() {
    return this.announcements.size();
  }

  @Override
  public void onBindViewHolder(AnnouncementHolder holder, int position) {
    AnnouncementList announcement = this.announcements.get(position);
    holder.sentTimeView.setText(
        AppUtils.emptyToNA(announcement.getAnnouncementReleaseDate()));
    // Announcements have no title here, so the title view is hidden with GONE, which also removes
    // its space from the row. This is set on every bind, and nothing in this adapter makes the
    // view visible again.
    holder.titleView.setVisibility(View.GONE);
    holder.detailsView.setText(
        AppUtils.emptyToNA(announcement.getAnnouncementDetail()));
  }

  @Override
  public AnnouncementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.notification_list_raw, parent, false);
    return new AnnouncementHolder(view);
  }

  public class AnnouncementHolder extends RecyclerView.ViewHolder {
    public TextView sentTimeView;
    public TextView titleView;
    public TextView detailsView;

    public AnnouncementHolder(View view) {
      super(view);
      this.sentTimeView = view.findViewById(R.id.tv_AlertsAdapter_AlertTime);
      this.titleView = view.findViewById(R.id.tv_AlertsAdapter_AlertTitle);
      this.detailsView = view.findViewById(R.id.tv_AlertsAdapter_AlertDetails);
    }
  }
}
