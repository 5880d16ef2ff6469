/*
 * Lists IdProofTypesResponse entries as single-line titles in the row_id_proof_item layout and
 * reports a tapped entry through an OnItemSelectedListener. Each holder binds its row once and
 * acts as the row's click handler. Binding writes only the ID proof type text, and a click reads
 * the item again from the current adapter position.
 */
package smartcard.recharge.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TitleTextBinding;

import androidx.databinding.DataBindingUtil;

import common.helper.ViewUtils;

import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.IdProofTypesResponse;

import java.util.List;

public class IdProofTypeAdapter extends RecyclerView.Adapter<IdProofTypeAdapter.IdProofTypeViewHolder> {

    public List<IdProofTypesResponse> items;
    /**
     * Nullable; with no listener the rows still show but taps are ignored.
     */
    public OnItemSelectedListener<IdProofTypesResponse> listener;

    public IdProofTypeAdapter(List<IdProofTypesResponse> items, OnItemSelectedListener<IdProofTypesResponse> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(IdProofTypeViewHolder holder, int position) {
        IdProofTypesResponse item = items.get(position);
        // Only the type name is displayed, through the shared titleText view.
        holder.binding.titleText.setText(item.getStrIDProofType());
    }

    @Override
    public IdProofTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IdProofTypeViewHolder(ViewUtils.inflate(parent, R.layout.row_id_proof_item, parent, false));

    }

    public class IdProofTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TitleTextBinding binding;

        public IdProofTypeViewHolder(View itemView) {
            super(itemView);
            binding = (TitleTextBinding) DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A row with NO_POSITION, for example during removal, is skipped because items.get(-1)
            // would throw. Looking the item up at click time keeps the selection right after
            // inserts or removals.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.select(items.get(getAdapterPosition()));
            }
        }
    }
}
