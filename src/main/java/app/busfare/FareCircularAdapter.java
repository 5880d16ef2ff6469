/*
 * Lists fare circulars by title and handles taps on each row's title and download icon. Taps reach
 * the view holder through the data binding's click handler and are routed by view id. The title
 * opens the circular URL through the host activity. The download icon downloads at once when
 * write-storage permission is held. Otherwise it parks a pending request in
 * StoragePermissionHelper and either explains the need in a dialog or asks the system directly.
 * The listener must be a BusFareActivity, since both branches cast it.
 */
package app.busfare;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageTextBinding;

import common.helper.ViewUtils;

import com.draladex.R;
import com.draladex.commuter.activity.bus_fare.BusFareActivity;
import com.draladex.commuter.api.bean.FareCircularDataResponse;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

import java.util.List;

public class FareCircularAdapter extends RecyclerView.Adapter {

    public List<FareCircularDataResponse> items;
    public FareCircularListener listener;

    public FareCircularAdapter(List<FareCircularDataResponse> items, FareCircularListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.row_fare_circular, parent, false);
        return new FareCircularViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FareCircularViewHolder fareCircularViewHolder = (FareCircularViewHolder) holder;
        // Only the title is bound here; the URL is read from the list at click time, using the
        // holder's adapter position at that moment.
        FareCircularDataResponse FareCircularDataResponse = items.get(position);
        fareCircularViewHolder.binding.labelText.setText(FareCircularDataResponse.getNotificationtitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface FareCircularListener {
    }

    public class FareCircularViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageTextBinding binding;

        public FareCircularViewHolder(View itemView) {
            super(itemView);
            // The binding is created once per holder and registers the holder itself as click
            // handler, so every bound click arrives in onClick and is split by view id.
            binding = (ImageTextBinding) androidx.databinding.DataBindingUtil.bind(itemView);
            binding.setClickHandler(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_fare_circular_title:
                    ((BusFareActivity) listener).openInGoogleDocs(items.get(getAdapterPosition())
                            .getNotificationurl());
                    break;
                case R.id.iv_download: {
                    BusFareActivity activity = (BusFareActivity) listener;
                    FareCircularDataResponse response = items.get(getAdapterPosition());
                    String fileUrl = response.getNotificationurl();
                    String filename = response.getNotificationtitle();
                    // The same single-entry write-storage list that the pending request's
                    // proceed() asks for, so the check and the later request cover the same
                    // permission.
                    String[] permissions = StoragePermissionHelper.storagePermissions;
                    // Downloading needs storage permission: explain why first when required, else ask directly
                    if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
                        // The permission is already held, so the download starts immediately and
                        // no pending request is recorded.
                        activity.downloadPdf(fileUrl, filename);
                    } else {
                        // Kept in a static field so the request outlives this click, and the
                        // dialog below hands this same object to both of its buttons.
                        StoragePermissionHelper.pendingCallback =
                                new StoragePermissionHelper.PendingStoragePermission(activity, fileUrl, filename);
                        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
                            GrantableRequest request = StoragePermissionHelper.pendingCallback;
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                            builder.setMessage(R.string.write_permission_storage_rationale);
                            // Grant calls the pending callback's proceed(), which passes code 0. Cancel
                            // calls its empty cancel(), which leaves pendingCallback set.
                            builder.setPositiveButton(R.string.grant, new PermissionGrantListener(activity, request));
                            builder.setNegativeButton(R.string.cancel, new PermissionCancelListener(activity, request));
                            builder.show();
                        } else {
                            // Same code 0 as PendingStoragePermission.proceed().
                            androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, 0);
                        }
                    }
                    break;
                }
            }
        }
    }
}
