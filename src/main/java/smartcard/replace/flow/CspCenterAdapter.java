/*
 * Lists CSPCenterResponse rows through the row_csp_center data binding and reports a tapped center
 * through the adapter's own CspCenterSelectListener. Each holder binds once and handles its own
 * clicks. A click resolves the center from the row's adapter position at the time of the tap.
 */
package smartcard.replace.flow;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseCspCenterBinding;

import androidx.databinding.DataBindingUtil;

import common.helper.ViewUtils;

import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.CSPCenterResponse;

import java.util.List;

public class CspCenterAdapter extends RecyclerView.Adapter<CspCenterAdapter.CspCenterViewHolder> {

    public List<CSPCenterResponse> items;
    /**
     * Called without a null check, so it must be set before any row can be clicked.
     */
    public CspCenterSelectListener listener;

    public CspCenterAdapter(List<CSPCenterResponse> items, CspCenterSelectListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CspCenterViewHolder holder, int position) {
        CSPCenterResponse item = items.get(position);
        // The whole center is handed to the layout, whose binding expressions choose the fields
        // shown.
        holder.binding.setCspCenter(item);
    }

    @Override
    public CspCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CspCenterViewHolder(ViewUtils.inflate(parent, R.layout.row_csp_center, parent, false));

    }

    public interface CspCenterSelectListener {
        void select(CSPCenterResponse cspCenterResponse);
    }

    public class CspCenterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public BaseCspCenterBinding binding;

        public CspCenterViewHolder(View itemView) {
            super(itemView);
            binding = (BaseCspCenterBinding) DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION (-1) appears while a row is removed or not yet laid out, and indexing
            // with it would throw. The live position keeps the reported center matched to the row
            // after list changes.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.select(items.get(getAdapterPosition()));
            }
        }
    }
}
