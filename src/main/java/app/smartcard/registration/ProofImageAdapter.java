/*
 * Shows proof images as rows, each either a file preview loaded with Glide or an empty slot. Items
 * are file paths, and a null or blank path means no image yet, which clears the preview and hides
 * the badge. Taps are not handled here. The view holder turns each tap into a row index and an
 * action code and passes them to the ProofClickListener.
 */
package app.smartcard.registration;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProfileImageBinding;
import common.helper.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.draladex.R;

import java.io.File;
import java.util.List;

public class ProofImageAdapter extends RecyclerView.Adapter {

    public List<String> items;
    public ProofClickListener listener;

    public interface ProofClickListener {
        /**
         * index is the row's adapter position; action is -1, 1 or 2, as sent by
         * ProofViewHolder.onClick.
         */
        void onImageActionSelected(int index, int action);
    }

    public ProofImageAdapter(List<String> items, ProofClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.row_image_registration, parent, false);
        return new ProofViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ProofViewHolder viewHolder = (ProofViewHolder) holder;
        // Rows are recycled, so clearing the Glide request keeps an empty slot from still showing
        // the image of an earlier row.
        if (items.get(position) == null || items.get(position).trim().isEmpty()) {
            Glide.with(viewHolder.itemView.getContext())
                    .clear(viewHolder.binding.avatar);
            viewHolder.binding.avatarBadge.setVisibility(View.GONE);
        } else {
            RequestManager requestManager = Glide.with(viewHolder.itemView.getContext());
            File file = new File(items.get(position));
            // build the image request for the stored file and load it into the preview
            RequestBuilder<Drawable> request = requestManager.asDrawable();
            request.load(file);
            request.into(viewHolder.binding.avatar);
            viewHolder.binding.avatarBadge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at two whatever the list size. items must hold at least two entries,
        // or binding throws IndexOutOfBoundsException.
        return 2;
    }

    public class ProofViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ProfileImageBinding binding;

        public ProofViewHolder(View itemView) {
            super(itemView);
            // The binding routes clicks from the row's views to this holder, which tells them
            // apart by view ID.
            binding = (ProfileImageBinding) DataBindingUtil.bind(itemView);
            binding.setClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // action codes: -1 delete, 1 capture a new image, 2 view the stored image
            switch (v.getId()) {
                case R.id.iv_delete:
                    listener.onImageActionSelected(getAdapterPosition(), -1);
                    break;

                // The action depends on the stored path: an empty slot asks for capture and a
                // stored path asks for viewing. For example, a blank path at row 0 sends (0, 1).
                case R.id.iv_id_proof:
                    if (items.get(getAdapterPosition()) == null || items.get(getAdapterPosition()).trim().isEmpty())
                        listener.onImageActionSelected(getAdapterPosition(), 1);
                    else
                        listener.onImageActionSelected(getAdapterPosition(), 2);
                    break;
            }
        }
    }
}
