/*
 * Shows one bus trip's header details and its list of stops, and lets the user set a reminder
 * before a stop, save the trip as a favourite, share its status, or open the map, punctuality and
 * payment screens. onCreate binds the views and listeners, draws any trip list passed in the
 * intent, then requests fresh details; onSuccess hands the rows to showTripDetails, which refills
 * tripList and rebuilds the adapter. A stop action opens showAlarmDialog, where MinuteAdapter
 * records the chosen minute in selectedMinute, and the OK button passes it to setAlarm, which
 * schedules the alarm, writes the alarm history and calls refreshAlarmStatus. The state these
 * steps share is tripList, selectedMinute with selectedMinutePos, editTime with alarmTripDetail,
 * and the reused alarmDialog.
 */
package com.draladex.commuter.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.emergency.EmergencyMessages;
import app.adapter.TripDetailsAdapter;
import app.api.ApiClient;
import app.api.ApiStatus;
import app.alarm.AlarmHistoryDbHelper;
import app.data.dao.FavouriteRepository;
import app.listeners.BaseLocalizedActivity;
import app.listeners.BatteryOptimizationListener;
import app.listeners.HelplineCallListener;
import app.listeners.SmsShareClickListener;
import app.listeners.TripDetailsClickListener;
import app.listeners.WhatsappShareClickListener;
import app.util.AppUtils;
import app.util.SessionHelper;
import app.util.TimeUtils;
import app.util.ToastHelper;

import app.api.ParamMapFactory;

import com.draladex.R;
import com.draladex.commuter.api.bean.EmergencyMessageInfo;
import com.draladex.commuter.api.bean.FavouriteMaster;
import com.draladex.commuter.api.bean.TripDetailsResponse;
import com.draladex.commuter.api.bean.TripInfo;
import com.draladex.commuter.custom_view.CustomTextview;
import com.draladex.commuter.service.AlarmReceiver;

import it.sephiroth.android.library.widget.HListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TripDetailsActivity extends BaseLocalizedActivity
		implements EmergencyMessages.DisplayStatusCallback, ApiClient.ObjectCallback {

	/**
	 * Index of the highlighted row in the minute picker, where -1 means nothing is picked.
	 * showAlarmDialog resets it each time the dialog opens, and MinuteAdapter compares every row's
	 * position with it to choose the orange background.
	 */
	public int selectedMinutePos = -1;

	/**
	 * Created on first use and then reused. showAlarmDialog calls setContentView on every opening,
	 * so the buttons and listeners always belong to fresh views.
	 */
	public Dialog alarmDialog;

	public RecyclerView recyclerView;

	/**
	 * The first element supplies the header fields and the route, vehicle and trip ids used by the
	 * favourite, share, map, punctuality and alarm code. showTripDetails refills this list in
	 * place with the same TripInfo objects it hands to the adapter, so flags set here show up in
	 * the list.
	 */
	public ArrayList<TripInfo> tripList;

	public ImageView backImg, refreshimg, shareIV, favouriteIV, imghelpline;

	/**
	 * Used both as the index of the first row and as the size threshold for "has at least one
	 * row".
	 */
	public static final int NO_FLAG = 0;

	/**
	 * Read from the "tripId" intent extra and left at 0 when the extra is absent. It is sent as
	 * "tripid" in both detail requests.
	 */
	public int tripId;
	public TextView serviceNoTxt, fromStationNameTxt, toStationNameTxt, depoNameTxt, busTypeTxt, scheduledStartTxt,
			scheduledEndTxt, busNumberTxt, driverNameTxt, statusTxt, helpLineTxt, refreshedAtTxt, tvNoDataFound;
	public LinearLayout ll_routeNo, llViewOnMap, lvTripInfo;

	public NestedScrollView scrollView;

	public LinearLayout ll_lastPunctuality;


	/**
	 * Passes only the trip id. With no "details" extra the stop list stays hidden until
	 * loadTripDetails returns, and with no "flag" extra the favourite icon stays visible.
	 */
	public static Intent createIntent(Context context, int tripId) {
		Intent intent = new Intent(context, TripDetailsActivity.class);
		intent.putExtra("tripId", tripId);
		return intent;
	}

	/**
	 * A value of "0" from the intent hides the favourite icon in onCreate. The default empty
	 * string keeps it shown.
	 */
	public String flag = "";

	public OnClickListener favouriteClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			methodCallFavourite();
		}
	};

	public TextView journeyDateTxt;
	public Button btn_book_now;
	public LinearLayout llAnnoucement;
	public TextView tvAnnoucement;

	/**
	 * Saves the current trip as a favourite of type 4, with the trip id as the from-location id
	 * and 0 as the to-location id. It does nothing until tripList has rows, and a non-numeric
	 * DEVICE_ID throws NumberFormatException. If a matching record already exists, a toast is
	 * shown instead of inserting a duplicate.
	 */
	void methodCallFavourite() {
		if (tripList == null || tripList.isEmpty())
			return;
		TripDetailsActivity context = TripDetailsActivity.this;
		String serviceNo = serviceNoTxt.getText().toString();
		String deviceID = SessionHelper.getEncryptedPrefs(context).getString("DEVICE_ID", "0");

		FavouriteMaster favouriteMaster = new FavouriteMaster();
		// The service number comes from the first row rather than from the on-screen text. The
		// to-location name is stored even though the to-location id is fixed at 0.
		favouriteMaster.setServiceno(tripList.get(0).getRouteno());
		favouriteMaster.setDeviceID(Integer.parseInt(deviceID));
		favouriteMaster.setFavouritesTypeID(4);
		favouriteMaster.setFromLocationId(tripList.get(NO_FLAG).getTripId());
		favouriteMaster.setToLocationId(0);
		favouriteMaster.setFromLocationName(fromStationNameTxt.getText().toString());
		favouriteMaster.setToLocationName(toStationNameTxt.getText().toString());
		long tsLong = System.currentTimeMillis();
		String ts = String.valueOf(tsLong);
		favouriteMaster.setCreatedon(ts);
		favouriteMaster.setModifiedon(ts);

		// The value returned by getInstance is ignored. The repository is then read from
		// RepositoryHolder.instance, so this call comes first.
		FavouriteRepository.getInstance(context);
		FavouriteRepository favouriteRepository = FavouriteRepository.RepositoryHolder.instance;
		if (favouriteRepository.countFavourites(favouriteMaster) > 0) {
			Toast.makeText(context, context.getString(R.string.fav_trip_exists_msg), Toast.LENGTH_SHORT).show();
		} else {
			FavouriteRepository.getInstance(context);
			// Only a positive insert result shows the success toast. A zero result from the insert
			// passes without any message.
			if (favouriteRepository.insertFavourite(favouriteMaster) > 0) {
				Toast.makeText(context, context.getString(R.string.fav_trip_success_msg), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Builds the parameters from ParamMapFactory's base map plus "tripid", using request code 1.
	 * Because this activity is the callback, the parsed TripDetailsResponse arrives in onSuccess
	 * and failures arrive in onError.
	 */
	public void loadTripDetails() {

		HashMap<String, Object> paramsDetails = ParamMapFactory.createParams();
		paramsDetails.put("tripid", tripId);

		ApiClient apiClient = new ApiClient(this, true);

		apiClient.sendObjectRequest(1, paramsDetails, "https://portal-api.example/Transistservice/GetTripDetails", this,
				TripDetailsResponse.class);

	}

	/**
	 * Created either in onCreate from the intent list or in showTripDetails. refreshAlarmStatus
	 * calls notifyDataSetChanged on it, and while it is still null that call throws and the error
	 * is only logged.
	 */
	public TripDetailsAdapter adapter;
	/**
	 * Created in onCreate before any rows are drawn, because every drawing path asks it whether
	 * each stop has an alarm.
	 */
	public AlarmHistoryDbHelper alarmHistoryDbupdated;

	/**
	 * Copied from the row's isSet flag. showAlarmDialog uses it to show the remove section and to
	 * label the OK button "update" instead of "create".
	 */
	public boolean editTime = false;
	/**
	 * Keeps the stop whose alarm was requested, so onActivityResult can reopen the dialog for it
	 * after the battery prompt.
	 */
	public TripInfo alarmTripDetail;

	public MinuteAdapter minuteAdapter;

	/**
	 * Only an action value of 2 does anything. A value of 1 returns early, and any other value
	 * reaches the default branch and breaks.
	 */
	public TripDetailsAdapter.TripActionListener tripActionListener = new TripDetailsAdapter.TripActionListener() {

		@Override
		public void onTripAction(int position, boolean isSet, TripInfo entity) {
			if (position == 1)
				return;
			switch (position) {

			default:
				break;
			case 2:
				editTime = isSet;
				alarmTripDetail = entity;
				boolean isPermissionGranted = true;
				// On Android M and later, if the app is still subject to battery optimizations,
				// the Okay button of an explanatory dialog goes to BatteryOptimizationListener and
				// no alarm dialog opens now. Older versions go straight to the alarm dialog.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
					if (!pm.isIgnoringBatteryOptimizations(getPackageName())) {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TripDetailsActivity.this);
						String message = "" + getString(R.string.app_name)
								+ " requires background resources to set the alarm." + " Click on Allow when app asks for the battery optimization permission";
						AlertDialog.Builder builder = alertDialogBuilder.setMessage(message)
								.setPositiveButton("Okay", new BatteryOptimizationListener(TripDetailsActivity.this));
						builder.show();
						isPermissionGranted = false;
					}
					if (isPermissionGranted) {
						// The stop's ETA is passed along as tripDate, and setAlarm can only parse
						// it in "HH:mm" form.
						showAlarmDialog(entity.getStopname(), entity.getStationid(), String.valueOf(entity.getTripId()), entity.getETA());

					}
				} else {
					showAlarmDialog(entity.getStopname(), entity.getStationid(), String.valueOf(entity.getTripId()), entity.getETA());
				}

				break;
			}
		}
	};

	/**
	 * Schedules a one-shot reminder min minutes before tripDate, which must be "HH:mm". For
	 * example, tripDate "08:15" with min "10" gives newTime "08:05". Only the clock time is kept,
	 * so "00:05" minus 10 gives "23:55". That is refused while the stop is still ahead today, and
	 * otherwise falls on the same calendar day as the alarm date set below.
	 */
	public void setAlarm(boolean isSet, String tripDate, String min, String stationName, String agencyId, String tripId,
						 String setAlarmOnDateAndTime) {
		String newTime;
		Calendar c;
		try {
			// min is the picked value from 1 to 30. An empty or non-numeric string throws here and
			// ends up in the catch below.
			int minu = Integer.valueOf(min);
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			// Parsing only "HH:mm" fills in a fixed epoch date, so only the clock part of calendar
			// matters, and a result that wraps past midnight is just another clock time.
			Date d = sdf.parse(tripDate);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(d);
			calendar.add(Calendar.MINUTE, -minu);
			newTime = sdf.format(calendar.getTime());

			if (TimeUtils.isBeforeCurrentTime(newTime)) {
				Toast.makeText(TripDetailsActivity.this,
						"" + getResources().getString(R.string.reminder_not_set_pastTime), Toast.LENGTH_SHORT).show();
				return;
			}
			// Builds the fire time from today's date and the clock part of newTime. The
			// millisecond field keeps its value from getInstance.
			c = Calendar.getInstance();
			c.set(Calendar.HOUR_OF_DAY, Integer.valueOf(newTime.split(":")[0]));
			c.set(Calendar.MINUTE, Integer.valueOf(newTime.split(":")[1]));
			c.set(Calendar.SECOND, Integer.valueOf("00"));

			// A reminder that wraps back past midnight belongs to the previous day while the stop
			// itself is still ahead today, so it has already passed.
			Calendar stopTime = Calendar.getInstance();
			stopTime.set(Calendar.HOUR_OF_DAY, Integer.valueOf(sdf.format(d).split(":")[0]));
			stopTime.set(Calendar.MINUTE, Integer.valueOf(sdf.format(d).split(":")[1]));
			stopTime.set(Calendar.SECOND, 0);
			// Example: the stop is at "00:05" with 10 minutes before. At 00:01, c is 23:55 today
			// and falls after stopTime 00:05 while now is before it, so the alarm is refused. At
			// 23:00, now is already past stopTime, so the alarm fires at 23:55 today.
			if (c.after(stopTime) && Calendar.getInstance().before(stopTime)) {
				Toast.makeText(TripDetailsActivity.this,
						"" + getResources().getString(R.string.reminder_not_set_pastTime), Toast.LENGTH_SHORT).show();
				return;
			}

			System.out.println("Time Format : " + newTime);
		} catch (Exception e) {
			try {
				e.printStackTrace();
			} catch (Exception e2) {
				e2.printStackTrace();
				Toast.makeText(TripDetailsActivity.this,
						"" + getResources().getString(R.string.alarm_not_set), Toast.LENGTH_SHORT).show();
			}
			return;
		}

		try {
			AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

			Intent intentAlarm = new Intent(this, AlarmReceiver.class);
			// The service and vehicle numbers sent to AlarmReceiver come from the first row, while
			// the station name is the chosen stop.
			intentAlarm.putExtra("service_no", tripList.get(0).getRouteno());
			intentAlarm.putExtra("origin_bus_station_name", stationName);
			intentAlarm.putExtra("vehicle_no", tripList.get(0).getVehicleno());

			// The request code is the station id parsed as an int. PendingIntent matching ignores
			// extras, so a second alarm for the same station id gets the same PendingIntent and
			// replaces the earlier alarm in AlarmManager. A non-numeric id throws and is caught
			// below.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(this, Integer.valueOf(agencyId), intentAlarm, 0);

			// setExactAndAllowWhileIdle lets the alarm fire during Doze on Android M and later,
			// and setExact is the exact alarm on older versions. Both use RTC_WAKEUP so the device
			// wakes.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendingIntent);
				Toast.makeText(TripDetailsActivity.this,
						"" + getResources().getString(R.string.alaram_set_successfully) + " " + newTime,
						Toast.LENGTH_SHORT).show();
			} else {
				am.setExact(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendingIntent);
				Toast.makeText(TripDetailsActivity.this,
						"" + getResources().getString(R.string.alaram_set_successfully) + " " + newTime,
						Toast.LENGTH_SHORT).show();
			}

			// isSet comes from hasAlarmRecord in the OK handler, which chooses between updating
			// the existing history row and inserting a new one. Either way the minutes are stored
			// as text, for example "10 min".
			if (isSet) {
				alarmHistoryDbupdated.updateAlarm(stationName, agencyId, tripId, setAlarmOnDateAndTime, min + " min");
			} else {
				alarmHistoryDbupdated.insertAlarm(stationName, agencyId, tripId, setAlarmOnDateAndTime, min + " min");
			}

			// Re-reads the history so the stop rows show the new alarm. Clearing selectedMinute
			// makes the next OK press require a fresh pick.
			refreshAlarmStatus();
			selectedMinute = "";
		} catch (Exception e1) {
			try {
				System.out.println("ERROR ==> " + e1.getMessage());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * For each stop it looks up the alarm history by stop name, station id and trip id, sets the
	 * alarm flag and minutes on the row, then redraws the adapter. A null list or adapter, or any
	 * database error, is caught and only logged.
	 */
	public final void refreshAlarmStatus() {
		try {
			if (tripList.size() > 0) {

				for (int i = 0; i < tripList.size(); i++) {
					boolean flag_updated = alarmHistoryDbupdated.isAlarmLogged(tripList.get(i).getStopname(),
							tripList.get(i).getStationid(), "" + tripList.get(i).getTripId());

					String minBefore = alarmHistoryDbupdated.getMinBefore(tripList.get(i).getStopname(),
							tripList.get(i).getStationid(), "" + tripList.get(i).getTripId());

					tripList.get(i).setAlarmSet(flag_updated);
					tripList.get(i).setMinBefore(minBefore);

				}
				adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			System.out.println("ERROR==> " + e.toString());
		}
	}

	/**
	 * The header comes from the first row. tripList is refilled in place when it already exists,
	 * so listeners holding the list see the new rows. An empty result shows the no-data text and
	 * hides the favourite icon, but leaves the earlier content on screen.
	 */
	public final void showTripDetails(List<TripInfo> details) {
		if (details.size() > NO_FLAG) {
			ll_routeNo.setVisibility(View.VISIBLE);
			scrollView.setVisibility(View.VISIBLE);

			if (tripList != null) {
				tripList.clear();
				tripList.addAll(details);

			} else {
				tripList = new ArrayList<>(details);
			}
			// Most fields pass through toNAIfBlank. The vehicle number and driver name are
			// concatenated as they are.
			serviceNoTxt.setText("" + AppUtils.toNAIfBlank(details.get(0).getRouteno()));
			depoNameTxt.setText("" + AppUtils.toNAIfBlank(details.get(0).getDepotname()));
			statusTxt.setText("" + AppUtils.toNAIfBlank(details.get(0).getTripStatus()));
			fromStationNameTxt.setText("" + AppUtils.toNAIfBlank(details.get(0).getFromLocation()));
			toStationNameTxt.setText("" + AppUtils.toNAIfBlank(details.get(0).getToLocation()));
			busTypeTxt.setText("" + AppUtils.toNAIfBlank(details.get(0).getBustype()));
			journeyDateTxt.setText("" + AppUtils.toNAIfBlank(details.get(0).getScheduleOriginDate()));
			scheduledStartTxt.setText("" + AppUtils.toNAIfBlank(details.get(0).getScheluledarrivaltime()));
			scheduledEndTxt.setText("" + AppUtils.toNAIfBlank(details.get(0).getSchTripendtime()));
			busNumberTxt.setText("" + details.get(0).getVehicleno());
			driverNameTxt.setText("" + details.get(0).getDriverName());
			helpLineTxt.setText("" + AppUtils.toNAIfBlank(details.get(0).getHelpLineno()));
			refreshedAtTxt.setText("" + AppUtils.toNAIfBlank(details.get(0).getDataRefreshedAt()));

			// The share icon is shown only when the status equals "Running", ignoring case.
			if (details.get(0).getTripStatus().equalsIgnoreCase("Running")) {
				shareIV.setVisibility(View.VISIBLE);
			} else {
				shareIV.setVisibility(View.GONE);
			}

			lvTripInfo.setVisibility(View.VISIBLE);

			/* Check Alarm status */
			for (int i = 0; i < details.size(); i++) {
				boolean flag_updated = alarmHistoryDbupdated.isAlarmLogged(details.get(i).getStopname(),
						details.get(i).getStationid(), "" + details.get(i).getTripId());

				String minBefore = alarmHistoryDbupdated.getMinBefore(details.get(i).getStopname(),
						details.get(i).getStationid(), "" + details.get(i).getTripId());

				System.out.println("MM_flag :" + flag_updated);

				System.out.println("MM_MinBefore :" + minBefore);

				details.get(i).setAlarmSet(flag_updated);
				details.get(i).setMinBefore(minBefore);
			}

			// A new adapter is built on every call over details. It shares TripInfo objects with
			// tripList, which is what refreshAlarmStatus updates.
			adapter = new TripDetailsAdapter(details, TripDetailsActivity.this, tripActionListener);
			LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
			recyclerView.setLayoutManager(mLayoutManager);
			recyclerView.setItemAnimator(new DefaultItemAnimator());
			recyclerView.setAdapter(adapter);
			recyclerView.setNestedScrollingEnabled(false);
			recyclerView.setHasFixedSize(false);
			// Returns the scroll view to the top after each redraw.
			scrollView.smoothScrollTo(0, 0);
		} else {
			tvNoDataFound.setVisibility(View.VISIBLE);
			favouriteIV.setVisibility(View.GONE);
		}
	}

	/**
	 * Text of the picked minute, for example "10". An empty string means nothing is picked, and
	 * the OK button then refuses to continue.
	 */
	public String selectedMinute = "";

	public final void showAlarmDialog(String stopName, String stationId, String tripId, String tripDate) {

		// The fixed choices are 1 to 30 minutes, kept as strings so the picked row's text can go
		// straight to setAlarm.
		final List<String> myList = new ArrayList<String>();
		for (int j = 1; j <= 30; j++) {
			myList.add(String.valueOf(j));

		}
		if (alarmDialog == null) {
			alarmDialog = new Dialog(this, R.style.full_screen_dialog);
			alarmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alarmDialog.setCancelable(false);
			alarmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		// Clears the previous pick so an earlier selection neither stays highlighted nor gets
		// submitted.
		selectedMinutePos = -1;
		selectedMinute = "";
		alarmDialog.setContentView(R.layout.dialog_alarm);
		alarmDialog.setCanceledOnTouchOutside(true);
		if (alarmDialog != null && !alarmDialog.isShowing()) {
			try {
				alarmDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		HListView hListView = (HListView) alarmDialog.findViewById(R.id.hListView1);
		Button btnCancel = (Button) alarmDialog.findViewById(R.id.cancelAlarmBtn);
		Button btnOk = (Button) alarmDialog.findViewById(R.id.createRemindBtn);
		TextView tv_StationName = (TextView) alarmDialog.findViewById(R.id.tv_station_name);
		TextView tvstationName = (TextView) alarmDialog.findViewById(R.id.stationNameTxt);
		RelativeLayout removeAlarmLayout = (RelativeLayout) alarmDialog.findViewById(R.id.removeAlarmLayout);
		Button btnRemove = (Button) alarmDialog.findViewById(R.id.removeAlarmBtn);

		if (editTime) {
			removeAlarmLayout.setVisibility(View.VISIBLE);
			btnOk.setText("" + getResources().getString(R.string.update));
		} else {
			removeAlarmLayout.setVisibility(View.GONE);
			btnOk.setText("" + getResources().getString(R.string.create_small));
		}

		tvstationName.setText(getResources().getString(R.string.minutes_before_getting_down));
		tv_StationName.setText(stopName);

		minuteAdapter = new MinuteAdapter(TripDetailsActivity.this, myList);
		// set to list view
		hListView.setAdapter(minuteAdapter);
		// Multiple choice mode is set, but only selectedMinutePos decides the highlight, so one
		// row is orange at a time.
		hListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (alarmDialog.isShowing()) {
					try {
						alarmDialog.dismiss();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});

		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (TextUtils.isEmpty(selectedMinute)) {
						Toast.makeText(TripDetailsActivity.this,
								"" + getResources().getString(R.string.select_your_time), Toast.LENGTH_SHORT).show();
						return;

					}
					alarmDialog.dismiss();
					// hasAlarmRecord decides between update and insert in setAlarm. The row badges
					// instead use isAlarmLogged.
					boolean flag_updated = alarmHistoryDbupdated.hasAlarmRecord(stopName, stationId, tripId);

					Calendar c = Calendar.getInstance();
					SimpleDateFormat dateFormat1 = new SimpleDateFormat("HH:mm");
					String setAlaramOnTime = dateFormat1.format(c.getTime());

					SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
					String setAlaramOnDate = dateFormat.format(c.getTime());
					System.out.println("current date time : " + setAlaramOnDate);

					// The history key is today's date in "dd-MM-yyyy" form followed by the stop's
					// ETA in "HH:mm" form, not the time the alarm was created.
					String setAlarmOnDateAndTime = setAlaramOnDate + " " + tripDate;
					try {

						// Splitting an ETA that has no colon throws here, and the inner catch then
						// skips setAlarm.
						System.out
								.println("hour : " + tripDate.split(":")[0] + " min : " + tripDate.split(":")[1]);

						setAlarm(flag_updated, tripDate, selectedMinute, stopName, stationId, tripId,
								setAlarmOnDateAndTime);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		btnRemove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {

					alarmDialog.dismiss();

					// Removing an alarm always fails here; the error is only logged below.
					throw new NullPointerException();

				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("ERROR : " + e.toString());
				}
			}
		});

	}

	/**
	 * Backs the horizontal minute list. A tap writes selectedMinutePos and selectedMinute on the
	 * enclosing activity and redraws, which moves the orange highlight to the tapped row.
	 */
	public class MinuteAdapter extends BaseAdapter {

		public Context context;
		public List<String> timeList;

		public MinuteAdapter(Context context, List<String> timeList) {
			super();
			this.timeList = timeList;
			this.context = context;
		}

		@Override
		public int getCount() {
			return timeList.size();
		}

		@Override
		public Object getItem(int pos) {
			return timeList.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(final int pos, View convertView, ViewGroup parent) {

			// A fresh holder is allocated on every call but replaced by the tagged one when a view
			// is recycled. Only newly inflated views keep it.
			MinuteViewHolder holderCustom = new MinuteViewHolder();

			if (convertView == null) {

				convertView = LayoutInflater.from(context).inflate(R.layout.test_item_1, null);
				holderCustom.tv = (TextView) convertView.findViewById(R.id.text1);

				convertView.setTag(holderCustom);

			} else {
				holderCustom = (MinuteViewHolder) convertView.getTag();
			}
			holderCustom.tv.setText(timeList.get(pos));
			System.out.println("M_pos=");
			if (selectedMinutePos == pos) {

				holderCustom.tv.setBackgroundResource(R.drawable.circular_button_orange);
			} else {
				holderCustom.tv.setBackgroundResource(R.drawable.round_alarm);
			}

			final MinuteViewHolder holder = holderCustom;
			// The listener is set again on every bind, so a recycled view always reports the
			// position it currently shows.
			holderCustom.tv.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {

					selectedMinutePos = pos;
					minuteAdapter.notifyDataSetChanged();
					selectedMinute = holder.tv.getText().toString();
					if (alarmDialog != null) {
						// The OK Button is found as a TextView, which it extends. Its text turns
						// black as a cue that a minute has been picked.
						TextView btnOk = (TextView) alarmDialog.findViewById(R.id.createRemindBtn);
						btnOk.setTextColor(ContextCompat.getColor(view.getContext(), android.R.color.black));
					}
				}
			});

			return convertView;
		}

		public class MinuteViewHolder {
			public TextView tv;
		}

	}

	// onclick methods

	public OnClickListener backClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	/**
	 * The route and schedule extras are added only when rows exist. The station names come from
	 * the text views, so they show whatever is displayed at that moment.
	 */
	public OnClickListener lastPunctualityClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(TripDetailsActivity.this, LastWeekArrivalPunctuality.class);
			intent.putExtra("tripId", tripId);
			if (tripList != null && !tripList.isEmpty()) {
				intent.putExtra("routeId", tripList.get(0).getRouteid());
				intent.putExtra("routeNo", tripList.get(0).getRouteno());
				intent.putExtra("scheduleNo", String.valueOf(tripList.get(0).getSchNo()));
			}

			intent.putExtra("fromStationname", fromStationNameTxt.getText().toString());
			intent.putExtra("toStationname", toStationNameTxt.getText().toString());
			startActivity(intent);
		}
	};

	/**
	 * Does nothing for a logged-out user. Otherwise it fetches the trip again with its own
	 * callback instead of onSuccess, redraws it, and then either shows a trip-closed toast when
	 * the first row's closed flag is 1 or opens PaymentActivity with all the rows.
	 */
	public OnClickListener bookNowClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {

			TripDetailsActivity context = TripDetailsActivity.this;

			if (!SessionHelper.isLoggedOut(context)) {

				// to show if trip is close or not
				HashMap<String, Object> params = ParamMapFactory.createParams();
				params.put("tripid", tripId);

				new ApiClient(context, true).sendObjectRequest(1, params,
						"https://portal-api.example/Transistservice/GetTripDetails",
						new ApiClient.ObjectCallback() {
							@Override
							public void onSuccess(ApiStatus responseBean, String unusedContent) {
								if (responseBean != null && responseBean.isIssuccess()) {
									ArrayList<TripInfo> arrayList = (ArrayList<TripInfo>) ((TripDetailsResponse) responseBean).getData();
									if (arrayList != null && arrayList.size() > 0) {
										showTripDetails(arrayList);

										if (arrayList.get(0).getTripclosedflag() == 1) {
											ToastHelper.showToast(TripDetailsActivity.this,
													getResources().getString(R.string.trip_closed));

										} else {
											if (!arrayList.isEmpty()) {
												Intent intent = new Intent(TripDetailsActivity.this, PaymentActivity.class);
												intent.putExtra("Key", arrayList);
												startActivity(intent);
											}
										}
									}
								}

							}

							@Override
							public void onError(String message, String error) {
								ToastHelper.showToast(TripDetailsActivity.this, message);
							}
						}, TripDetailsResponse.class);
			}
		}
	};

	/**
	 * Opens the live map only when the first row's status is "Running" or "Scheduled", ignoring
	 * case. Any other status gets an info dialog, and with no rows nothing happens.
	 */
	public OnClickListener viewMapClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			if (tripList != null && tripList.size() > NO_FLAG) {
				if (!tripList.get(NO_FLAG).getTripStatus().equalsIgnoreCase("Running")
						&& !tripList.get(NO_FLAG).getTripStatus().equalsIgnoreCase("Scheduled")) {
					AppUtils.showInfoDialog(TripDetailsActivity.this,
							getString(R.string.currently_trip_is_not_running_or_scheduled));
				} else {
					Intent intent = new Intent(TripDetailsActivity.this, LiveLocationVehicleActivity.class);
					intent.putExtra("Lat", "" + tripList.get(NO_FLAG).getLat());
					intent.putExtra("Longi", "" + tripList.get(NO_FLAG).getLongi());
					intent.putExtra("VehicleNo", "" + tripList.get(NO_FLAG).getVehicleno());
					intent.putExtra("VehicleId", tripList.get(NO_FLAG).getVehicleId());
					intent.putExtra("Duration", 10000);
					// The whole stop list is sent as a serializable extra along with the first
					// row's position and vehicle.
					intent.putExtra("tripData", tripList);
					startActivity(intent);
				}
			}
		}
	};


	public OnClickListener shareClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			methodCall();
		}
	};

	/**
	 * Builds a new share dialog on every tap, filled from the first row. The same message text
	 * goes to both the SMS listener and the other share listener, and a failure while filling the
	 * views is caught after the dialog is already showing.
	 */
	void methodCall() {
		TripDetailsActivity context = TripDetailsActivity.this;
		Dialog shareDialogTemplet = new Dialog(context, R.style.full_screen_dialog);
		shareDialogTemplet.requestWindowFeature(Window.FEATURE_NO_TITLE);
		shareDialogTemplet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		shareDialogTemplet.setContentView(R.layout.dialog_share);
		shareDialogTemplet.show();

		TextView txtServiceNo = (CustomTextview) shareDialogTemplet.findViewById(R.id.txtServiceNo);

		TextView txtFromStationName = (TextView) shareDialogTemplet.findViewById(R.id.txtFromStationName);
		TextView txtToStationName = (TextView) shareDialogTemplet.findViewById(R.id.txtToStationName);
		TextView busNumberTxt = (CustomTextview) shareDialogTemplet.findViewById(R.id.busNumberTxt);
		TextView stationNameTxt = (CustomTextview) shareDialogTemplet.findViewById(R.id.stationNameTxt);
		TextView busStatusTxt = (CustomTextview) shareDialogTemplet.findViewById(R.id.busStatusTxt);
		TextView shareDateTxt = (CustomTextview) shareDialogTemplet.findViewById(R.id.shareDateTxt);
		TextView btnSMS = (TextView) shareDialogTemplet.findViewById(R.id.btnSMS);
		TextView btnWhatsapp = (TextView) shareDialogTemplet.findViewById(R.id.btnWhatsapp);
		LinearLayout llWhatsapp = (LinearLayout) shareDialogTemplet.findViewById(R.id.llWhatsapp);
		LinearLayout llSMS = (LinearLayout) shareDialogTemplet.findViewById(R.id.llbtnSMS);

		String serviceNo = AppUtils.toNAIfBlank(tripList.get(0).getRouteno());
		String fromStationName = AppUtils.toNAIfBlank(tripList.get(0).getFromLocation());
		String toStationName = AppUtils.toNAIfBlank(tripList.get(0).getToLocation());
		String busNumber = AppUtils.toNAIfBlank(tripList.get(0).getVehicleno());
		String stationName = AppUtils.toNAIfBlank(tripList.get(0).getLastLocationCovered());
		String busStatus = AppUtils.toNAIfBlank(tripList.get(0).getTripStatus());
		String shareDate;
		String temp;
		try {

			txtServiceNo.setText(
					String.format(getString(R.string.travelling_in), serviceNo));
			txtFromStationName.setText("" + fromStationName);
			txtToStationName.setText("" + toStationName);
			busNumberTxt.setText("" + busNumber);
			stationNameTxt.setText("" + stationName);
			busStatusTxt.setText("" + busStatus);

			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
			shareDate = df.format(c.getTime());

			shareDateTxt.setText(shareDate);
			// The shared text has one field per line: the service, bus number, last station
			// covered, status and today's date in "dd/MM/yyyy" form.
			temp = "I am travelling in\n" + serviceNo + "\nBus Number : " + busNumber + "\nStation : " + stationName
					+ "\nStatus : " + busStatus + "\nShared on : " + shareDate;

			llSMS.setOnClickListener(new SmsShareClickListener(context, temp));
			llWhatsapp.setOnClickListener(new WhatsappShareClickListener(context, temp));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The order matters. The views and the alarm history helper must exist before the intent list
	 * is drawn, and loadTripDetails runs last so its response redraws over that first render.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trip_details);

		serviceNoTxt = (TextView) findViewById(R.id.serviceNoTxt);
		depoNameTxt = (TextView) findViewById(R.id.depoNameTxt);
		statusTxt = (TextView) findViewById(R.id.statusTxt);
		fromStationNameTxt = (TextView) findViewById(R.id.fromStationNameTxt);
		toStationNameTxt = (TextView) findViewById(R.id.toStationNameTxt);
		busTypeTxt = (TextView) findViewById(R.id.busTypeTxt);
		journeyDateTxt = (TextView) findViewById(R.id.journeyDateTxt);
		scheduledStartTxt = (TextView) findViewById(R.id.scheduledStartTxt);
		scheduledEndTxt = (TextView) findViewById(R.id.scheduledEndTxt);
		busNumberTxt = (TextView) findViewById(R.id.busNumberTxt);
		driverNameTxt = (TextView) findViewById(R.id.driverNameTxt);
		helpLineTxt = (TextView) findViewById(R.id.helpLineTxt);
		refreshedAtTxt = (TextView) findViewById(R.id.refreshedAtTxt);

		ll_lastPunctuality = (LinearLayout) findViewById(R.id.ll_lastPunctuality);
		ll_routeNo = (LinearLayout) findViewById(R.id.ll_route_no);
		llViewOnMap = (LinearLayout) findViewById(R.id.ll_viewOnMap);

		backImg = findViewById(R.id.img_back);
		shareIV = findViewById(R.id.img_share);

		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		lvTripInfo = findViewById(R.id.lnTripInfo);

		scrollView = findViewById(R.id.scrollView);


		imghelpline = findViewById(R.id.imgCall);
		refreshimg = findViewById(R.id.imgRefresh);
		favouriteIV = findViewById(R.id.img_favourite);
		tvNoDataFound = (TextView) findViewById(R.id.tv_no_data_found);
		btn_book_now = (Button) findViewById(R.id.btn_book_now);


		backImg.setOnClickListener(backClickListener);
		ll_lastPunctuality.setOnClickListener(lastPunctualityClickListener);
		llViewOnMap.setOnClickListener(viewMapClickListener);
		btn_book_now.setOnClickListener(bookNowClickListener);
		shareIV.setOnClickListener(shareClickListener);
		favouriteIV.setOnClickListener(favouriteClickListener);

		lvTripInfo.setVisibility(View.GONE);

		scrollView = findViewById(R.id.scrollView);
		scrollView.setFocusableInTouchMode(true);
		scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

		llAnnoucement = (LinearLayout) findViewById(R.id.ll_TrackBusServiceNoActivity_annoucement);
		tvAnnoucement = (TextView) findViewById(R.id.tv_TrackBusServiceNoActivity_annoucement);
		// A TextView scrolls as a marquee only while it is selected, so the announcement text is
		// selected once here.
		tvAnnoucement.setSelected(true);

		alarmHistoryDbupdated = new AlarmHistoryDbHelper(this);

		// Read the values passed in the intent
		if (getIntent().hasExtra("tripId"))
			tripId = getIntent().getIntExtra("tripId", 0);
		if (getIntent().hasExtra("details"))
			tripList = (ArrayList<TripInfo>) getIntent().getSerializableExtra("details");

		if (getIntent().hasExtra("flag"))
			flag = getIntent().getStringExtra("flag");
		if (getIntent().hasExtra("flagViewMap"))
			getIntent().getStringExtra("flagViewMap");
		if (flag.equalsIgnoreCase("0"))
			favouriteIV.setVisibility(View.GONE);

		// Draws rows passed in the intent right away, so the screen has content before the network
		// reply arrives. It repeats the same steps as showTripDetails without copying the list.
		if (tripList != null && tripList.size() > NO_FLAG) {
			serviceNoTxt.setText("" + AppUtils.toNAIfBlank(tripList.get(0).getRouteno()));
			depoNameTxt.setText("" + AppUtils.toNAIfBlank(tripList.get(0).getDepotname()));
			statusTxt.setText("" + AppUtils.toNAIfBlank(tripList.get(0).getTripStatus()));
			fromStationNameTxt.setText("" + AppUtils.toNAIfBlank(tripList.get(0).getFromLocation()));
			toStationNameTxt.setText("" + AppUtils.toNAIfBlank(tripList.get(0).getToLocation()));
			busTypeTxt.setText("" + AppUtils.toNAIfBlank(tripList.get(0).getBustype()));
			journeyDateTxt.setText("" + AppUtils.toNAIfBlank(tripList.get(0).getSchOriginDate()));
			scheduledStartTxt.setText("" + AppUtils.toNAIfBlank(tripList.get(0).getScheluledarrivaltime()));
			scheduledEndTxt.setText("" + AppUtils.toNAIfBlank(tripList.get(0).getSchTripendtime()));
			busNumberTxt.setText("" + tripList.get(0).getVehicleno());
			driverNameTxt.setText("" + tripList.get(0).getDriverName());
			helpLineTxt.setText("" + AppUtils.toNAIfBlank(tripList.get(0).getHelpLineno()));
			refreshedAtTxt.setText("" + AppUtils.toNAIfBlank(tripList.get(0).getDataRefreshedAt()));

			if (tripList.get(0).getTripStatus().equalsIgnoreCase("Running")) {
				shareIV.setVisibility(View.VISIBLE);
			} else {
				shareIV.setVisibility(View.GONE);
			}

			lvTripInfo.setVisibility(View.VISIBLE);

			/* Check Alarm status */
			for (int i = 0; i < tripList.size(); i++) {
				boolean flag_updated = alarmHistoryDbupdated.isAlarmLogged(tripList.get(i).getStopname(),
						tripList.get(i).getStationid(), "" + tripList.get(i).getTripId());

				String minBefore = alarmHistoryDbupdated.getMinBefore(tripList.get(i).getStopname(),
						tripList.get(i).getStationid(), "" + tripList.get(i).getTripId());

				tripList.get(i).setAlarmSet(flag_updated);
				tripList.get(i).setMinBefore(minBefore);

			}
			adapter = new TripDetailsAdapter(tripList, TripDetailsActivity.this, tripActionListener);
			LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
			recyclerView.setLayoutManager(mLayoutManager);
			recyclerView.setItemAnimator(new DefaultItemAnimator());
			recyclerView.setAdapter(adapter);
			recyclerView.setNestedScrollingEnabled(false);
			recyclerView.setHasFixedSize(false);
			scrollView.smoothScrollTo(0, 0);
		}

		// for Helpline IMG
		imghelpline.setOnClickListener(new HelplineCallListener(TripDetailsActivity.this));

		refreshimg.setOnClickListener(new TripDetailsClickListener(TripDetailsActivity.this));

		// The display status comes back through onResult, which shows or hides the announcement
		// strip.
		EmergencyMessages.findDisplayStatus("4", TripDetailsActivity.this);

		loadTripDetails();

	}

	@Override
	public void onError(String message, String error) {
		ToastHelper.showToast(this, message);

	}

	/**
	 * Only a non-null, successful response is drawn. A failed status does nothing, and the cast
	 * relies on TripDetailsResponse being the class passed in loadTripDetails.
	 */
	@Override
	public void onSuccess(ApiStatus responseBean, String content) {
		if (responseBean != null && responseBean.isIssuccess()) {
			TripDetailsResponse detailsResp = (TripDetailsResponse) responseBean;
			showTripDetails(detailsResp.getData());
		}
	}

	/**
	 * A status of "1" shows the banner with the English message, or an empty text when that
	 * message is blank. Any other status, including null, hides the banner.
	 */
	@Override
	public void onResult(String displayStatus, EmergencyMessageInfo messageInfo) {
		if (TextUtils.equals(displayStatus, "1")) {
			llAnnoucement.setVisibility(View.VISIBLE);
			tvAnnoucement.setText(AppUtils.isNullOrEmptyString(messageInfo.getMessageInEnglish()) ? ""
					: messageInfo.getMessageInEnglish());
		} else {
			llAnnoucement.setVisibility(View.GONE);
		}
	}


	/**
	 * With request code 121 and RESULT_OK, it reopens the alarm dialog for the stop kept in
	 * alarmTripDetail. If no stop was kept, it asks the user to try again.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 121 && resultCode == RESULT_OK) {
			if (alarmTripDetail != null)
				showAlarmDialog(alarmTripDetail.getStopname(), alarmTripDetail.getStationid(),
						String.valueOf(alarmTripDetail.getTripId()), alarmTripDetail.getETA());
			else
				Toast.makeText(TripDetailsActivity.this,"Please try to set the alarm again",Toast.LENGTH_LONG).show();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
}
