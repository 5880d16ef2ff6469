/*
 * Lists country, state or city entries through the row_country_state_city_list data binding and
 * reports the tapped entry through an OnItemSelectedListener. Holders are created with their
 * binding and click handler. onBindViewHolder only swaps the bound CountryStateCityData, and a tap
 * resolves the entry from the row's current adapter position.
 */
package smartcard.recharge.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseCountryStateCityItemBinding;

import androidx.databinding.DataBindingUtil;

import common.helper.ViewUtils;

import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.CountryStateCityResponse;

import java.util.List;

public class CountryStateCityAdapter extends RecyclerView.Adapter<CountryStateCityAdapter.CountryStateCityViewHolder> {

    public List<CountryStateCityResponse.CountryStateCityData> items;
    public OnItemSelectedListener<CountryStateCityResponse.CountryStateCityData> listener;

    public CountryStateCityAdapter(List<CountryStateCityResponse.CountryStateCityData> items, OnItemSelectedListener<CountryStateCityResponse.CountryStateCityData> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CountryStateCityViewHolder holder, int position) {
        CountryStateCityResponse.CountryStateCityData item = items.get(position);
        // The layout's binding expressions decide what text appears; this adapter passes the whole
        // data object.
        holder.binding.setItem(item);
    }

    @Override
    public CountryStateCityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountryStateCityViewHolder(ViewUtils.inflate(parent, R.layout.row_country_state_city_list, parent, false));

    }

    public class CountryStateCityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public BaseCountryStateCityItemBinding binding;

        public CountryStateCityViewHolder(View itemView) {
            super(itemView);
            binding = (BaseCountryStateCityItemBinding) DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Does nothing if no listener is set, or if the row has no position, for example while
            // it animates out. In that case NO_POSITION would index items at -1. The lookup uses
            // the live position, so the selected entry stays right after the list changes.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.select(items.get(getAdapterPosition()));
            }
        }
    }
}
