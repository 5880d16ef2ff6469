/*
 * Builds the rows of a list that shows a bus's progress past its stops. Every item is read
 * straight from the shared TrackRepository singleton's busTrackInfos list. Each item's flag picks
 * one of two row types: flagged items use the bold layout and show only arrival time and stop
 * name. The other items also get a caption and a coloured icon chosen from their covered status. A
 * missing ETA or stop name is shown as "NA", and recycled rows keep their child views in a holder
 * stored as the view tag.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.TrackRepository;

import com.draladex.R;
import com.draladex.commuter.api.bean.BusTrackInfo;

import java.util.ArrayList;

public class BusTrackAdapter extends BaseAdapter {
	public Context context;
	public ArrayList<BusTrackInfo> tracks;

	public BusTrackAdapter(Context context) {
		super();
		this.context = context;
		// Keeps a reference to the repository list, so count and items follow whatever the
		// repository holds at the time; getView also reads the repository again by position.
		tracks = TrackRepository.getInstance().busTrackInfos;
		System.out.println("MM_size :" + tracks.size());
	}

	@Override
	public int getCount() {
		return tracks.size();
	}

	@Override
	public Object getItem(int position) {
		return tracks.get(position);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public int getViewTypeCount() {
		// Two view types, matching the 0 and 1 from getItemViewType, so the list only hands back a
		// recycled row that was inflated from the same layout.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Flagged items map to type 0 (bold layout), all others to type 1.
		boolean flag = tracks.get(position).isFlag();
		if (flag) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		int type = getItemViewType(position);
		System.out.println("MM_type :" + type);
		BusTrackViewHolder viewHolder = new BusTrackViewHolder();
		// A new row is inflated for its type and its child views are looked up once and cached on
		// the tag; later calls for a recycled row take the cached holder.
		if (convertView == null) {
			if (type == 0) {
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(R.layout.cross_stop_list_item_bold, null);
			} else if (type == 1) {
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(R.layout.cross_stop_list_item, null);
			}
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.txttitleArival);
			viewHolder.etaText = convertView.findViewById(R.id.txtarraiveAt);
			viewHolder.stationText = convertView.findViewById(R.id.tvstationname);
			viewHolder.iconView = convertView.findViewById(R.id.imgcrossicon);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BusTrackViewHolder) convertView.getTag();
		}
		String arrivalTime;
		String stationName;
		String coveredStatus;
		String lastCoveredLocation;

		BusTrackInfo fb = TrackRepository.getInstance().busTrackInfos.get(position);

		// TextUtils.isEmpty treats both null and "" as empty, so either case shows "NA".
		if (TextUtils.isEmpty(fb.getETA())) {
			arrivalTime = "NA";
		} else {
			arrivalTime = fb.getETA();
		}

		if (TextUtils.isEmpty(fb.getLocationName())) {
			stationName = "NA";
		} else {
			stationName = fb.getLocationName();
		}

		coveredStatus = fb.getCoveredStatus();
		lastCoveredLocation = fb.getLastLocationCovered();
		boolean isflag = fb.isFlag();

		if (type == 0) {
			viewHolder.etaText.setText(arrivalTime);
			viewHolder.stationText.setText(stationName);
		} else {
			viewHolder.etaText.setText(arrivalTime);
			viewHolder.stationText.setText(stationName);
			// Only the exact strings "covered" and "notcovered" set the caption and icon; any
			// other status, including null, leaves them as the row already had them.
			if (TextUtils.equals(coveredStatus, "covered")) {
				viewHolder.titleText.setText("Departed at");
				viewHolder.iconView.setImageResource(R.drawable.circle_gress_icon_small);
			} else if (TextUtils.equals(coveredStatus, "notcovered")) {
				viewHolder.titleText.setText("Arrival at");
				viewHolder.iconView.setImageResource(R.drawable.circle_red_icon_small);
			}
		}

		return convertView;
	}

	public class BusTrackViewHolder {
		public TextView titleText;
		public TextView stationText;
		public TextView etaText;
		public ImageView iconView;
	}

}
