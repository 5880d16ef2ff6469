/*
 * Runs one screen for booking a ticket: the user picks an origin and a destination stop, chooses
 * one of the routes the server returns for that pair, sets counts for six passenger categories,
 * requests a fare and then submits a purchase that opens a payment page. The text on payNowButton
 * serves as the screen's mode. While it reads the getfare string, a tap validates the selection
 * and posts a fare request. While it reads the pay_now string, a tap posts a purchase request. Any
 * change to stations, route or counts passes through resetFareDisplay or loadRoutes, which put the
 * label back to getfare, so a purchase always follows a fare request for the current selection.
 * Selection state lives in public fields that the listeners, the route callback and the static
 * helpers read and write in turn.
 */
package com.draladex.commuter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BaseLocalizedActivity;
import app.listeners.FareResponseHandler;
import app.listeners.FavouriteCheckListener;
import app.listeners.PaymentResultListener;
import app.adapter.RouteListAdapter2;
import app.api.JsonApiRequest;
import app.api.JsonPostTask;
import app.api.ApiClient;
import app.data.dao.FavouriteRepository;
import app.util.AppUtils;
import app.util.SessionHelper;
import app.util.ToastHelper;
import app.util.result.IntentResultDispatcher;
import common.helper.ViewUtils;
import app.api.ParamMapFactory;

import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.api.bean.FavouriteMaster;
import com.draladex.commuter.api.bean.InsertPurchageRequestModal;
import com.draladex.commuter.api.bean.InsertPurchageResponseModal;
import com.draladex.commuter.api.bean.PassengerDetails;
import com.draladex.commuter.api.bean.RMTSStationsList;
import com.draladex.commuter.api.bean.RouteListModal;
import com.draladex.commuter.api.bean.TicketFareDetailsModal;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Handles RMTS ticket booking: station selection, passenger counts, fare calculation,
 * and payment initiation.
 */
public class RMTSPaymentActivity extends BaseLocalizedActivity implements View.OnClickListener {
    public static final int defaultCode = 0;

    /**
     * Passenger count for the adult category; like the other five counts it is kept between 0 and
     * 8 by its minus and plus listeners and is reset to 0 by resetListener.
     */
    public int adultQty = 0;
    public TextView adultCountView;
    public int childQty = 0;
    public TextView childCountView;
    public TextView dataNotFoundText;
    public LinearLayout fromStationButton;
    public TextView fromStationName;
    public ImageView backButton;
    public ProgressBar progressBar;

    public LinearLayout routeListLayout;
    /**
     * Origin stop chosen in the picker or passed in from a favourite; null means no origin is
     * selected, and route loading, fare requests and the swap button all check this before using
     * it.
     */
    public RMTSStationsList fromStation;
    public ArrayList<RouteListModal.RouteList> routeList;
    public RecyclerView routeRecyclerView;
    /**
     * ID of the route the user tapped in the list. loadRoutes empties it whenever a new route list
     * is requested, so a route chosen for an earlier station pair cannot reach the fare or
     * purchase request.
     */
    public String routeId = "";
    public String fromSource = "";
    /**
     * Schedule times copied from the selected route entry; they are only passed on in the purchase
     * request.
     */
    public String pickupLocationSchTime = "";
    public String tripSchTime = "";

    public LinearLayout toStationButton;
    public TextView toStationName;
    public RMTSStationsList toStation;
    public TextView fareText;
    /**
     * Fare amount sent as TotalAmount in the purchase request; resetFareDisplay clears it whenever
     * the selection changes.
     */
    public String totalFare = "";
    public CheckBox favouriteCheckBox;

    public ImageView leftArrowAdult, rightArrowAdult;
    public ImageView leftArrowHandicap, rightArrowHandicap;
    public ImageView leftArrowChild, rightArrowChild;
    public ImageView leftArrowSeniorCitizen, rightArrowSeniorCitizen;
    public ImageView leftArrowStudent, rightArrowStudent;
    public ImageView leftArrowWoman, rightArrowWoman;

    public TextView payNowButton, resetButton, toolbarTitle, mailText;

    public TextView handicapCountView;
    public TextView seniorCitizenCountView;
    public TextView studentCountView;
    public TextView womanCountView;
    public LinearLayout fareDetailLayout;
    public LinearLayout swipeButton;

    /**
     * Elapsed-realtime milliseconds of the last pay tap that was accepted; because it starts at 0,
     * the first tap after launch passes the one-second check.
     */
    public double lastClickTime = 0;

    public int handicapQty = 0;
    public int seniorCitizenQty = 0;
    public int studentQty = 0;
    public int womanQty = 0;
    /**
     * Comma-separated category IDs and their matching counts, built in the same order so that
     * position n in one string pairs with position n in the other, for example "1,14" with "2,1".
     */
    public String ticketCategory = "";
    public String ticketQty = "";

    /**
     * Entries from a successful purchase response; only the first entry's payment and result URLs
     * are used.
     */
    public ArrayList<InsertPurchageResponseModal.InsertPurchageResponse> purchaseResponses;
    /**
     * Per-category lines for the purchase request; the list is reused and cleared before each
     * purchase so that repeated taps do not add duplicate lines.
     */
    public ArrayList<TicketFareDetailsModal> ticketFareDetails = new ArrayList<>();

    /**
     * Binds every view and wires each listener before reading the intent extras, because the
     * favourite path calls loadRoutes, which writes to payNowButton and to the route views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rmtspayment);

        PassengerDetails passengerDetails = new PassengerDetails();

        backButton = findViewById(R.id.img_back);
        fromStationButton = findViewById(R.id.ll_RMTSPaymentActivity_FromStationBtn);
        toStationButton = findViewById(R.id.ll_RMTSPaymentActivity_ToStationBtn);
        fromStationName = findViewById(R.id.tv_RMTSPaymentActivity_FromStationName);
        toStationName = findViewById(R.id.tv_RMTSPaymentActivity_ToStationName);
        swipeButton = findViewById(R.id.ll_RMTSPaymentActivity_SwipeBtn);
        routeRecyclerView = findViewById(R.id.rv_PaymentActivity_BrtsRouteList);
        progressBar = findViewById(R.id.pb_RMTSPaymentActivity_Progress);
        // The progress bar, route list, empty-result text and fare detail all start hidden and are
        // shown only when a request or response needs them.
        progressBar.setVisibility(View.GONE);
        routeListLayout = findViewById(R.id.ll_RMTSPaymentActivity_RouteListLayout);
        routeListLayout.setVisibility(View.GONE);
        dataNotFoundText = findViewById(R.id.tv_PaymentActivity_DataNotFound);
        dataNotFoundText.setVisibility(View.GONE);

        fromStationButton.setOnClickListener(this);
        toStationButton.setOnClickListener(this);
        swipeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        mailText = findViewById(R.id.mailTxt);
        mailText.setOnClickListener(mailListener);

        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText(getResources().getString(R.string.book_my_ticket_rmts));

        fareText = findViewById(R.id.tv_RMTSPaymentActivity_TotalFare);

        fareDetailLayout = findViewById(R.id.fareDetailLayout);
        fareDetailLayout.setVisibility(View.GONE);
        payNowButton = findViewById(R.id.tv_RMTSPaymentActivity_PayNowBtn);
        resetButton = findViewById(R.id.tv_RMTSPaymentActivity_ResetBtn);

        leftArrowAdult = findViewById(R.id.leftArrowAdult);
        rightArrowAdult = findViewById(R.id.rightArrowAdult);
        adultCountView = findViewById(R.id.adultCountTxt);
        leftArrowAdult.setOnClickListener(adultMinusListener);
        rightArrowAdult.setOnClickListener(adultPlusListener);

        leftArrowHandicap = findViewById(R.id.leftArrowhandicap);
        rightArrowHandicap = findViewById(R.id.rightArrowhandicap);
        handicapCountView = findViewById(R.id.handicapCountTxt);
        leftArrowHandicap.setOnClickListener(handicapMinusListener);
        rightArrowHandicap.setOnClickListener(handicapPlusListener);

        leftArrowChild = findViewById(R.id.leftArrowChild);
        rightArrowChild = findViewById(R.id.rightArrowChild);
        childCountView = findViewById(R.id.childCountTxt);
        leftArrowChild.setOnClickListener(childMinusListener);
        rightArrowChild.setOnClickListener(childPlusListener);

        leftArrowSeniorCitizen = findViewById(R.id.leftArrowSeniorCitizen);
        rightArrowSeniorCitizen = findViewById(R.id.rightArrowSeniorCitizen);
        seniorCitizenCountView = findViewById(R.id.seniorCitizenCountTxt);
        leftArrowSeniorCitizen.setOnClickListener(seniorCitizenMinusListener);
        rightArrowSeniorCitizen.setOnClickListener(seniorCitizenPlusListener);

        leftArrowStudent = findViewById(R.id.leftArrowstudent);
        rightArrowStudent = findViewById(R.id.rightArrowstudent);
        studentCountView = findViewById(R.id.studentCountTxt);
        leftArrowStudent.setOnClickListener(studentMinusListener);
        rightArrowStudent.setOnClickListener(studentPlusListener);

        leftArrowWoman = findViewById(R.id.leftArrowWoman);
        rightArrowWoman = findViewById(R.id.rightArroWoman);
        womanCountView = findViewById(R.id.womanCountTxt);
        leftArrowWoman.setOnClickListener(womanMinusListener);
        rightArrowWoman.setOnClickListener(womanPlusListener);


        payNowButton.setOnClickListener(payNowListener);
        resetButton.setOnClickListener(resetListener);

        favouriteCheckBox = findViewById(R.id.cb_RMTSPaymentActivity_IsFavourite);
        favouriteCheckBox.setOnCheckedChangeListener(new FavouriteCheckListener(this));

        // Only a launch whose "From" extra equals "Favourite" pre-fills the stations; any other
        // launch starts with nothing selected.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromSource = extras.getString("From");
            if (!TextUtils.isEmpty(fromSource)) {
                if (TextUtils.equals(fromSource, "Favourite")) {
                    fromStation = (RMTSStationsList) extras.get("FromStationDetails");
                    toStation = (RMTSStationsList) extras.get("ToStationDetails");

                    // Both stations must be present; if either extra is missing, nothing is
                    // pre-filled and the checkbox stays unticked.
                    if (fromStation != null && toStation != null) {
                        fromStationName.setText(fromStation.getStationName());
                        toStationName.setText(toStation.getStationName());

                        if (fromStation != null && toStation != null) {
                            // Loads the routes straight away, so a favourite opens with its route
                            // list already requested.
                            loadRoutes();
                        }

                        // Tick the checkbox when this station pair is already saved as a favourite
                        String deviceId = SessionHelper.getEncryptedPrefs(this).getString("DEVICE_ID", "0");
                        // The station IDs must be numeric strings, because Integer.valueOf throws
                        // NumberFormatException on anything else and onCreate would then not
                        // complete.
                        FavouriteMaster favouriteMaster = ViewUtils.createFavourite("RMTS");
                        ViewUtils.fillFavourite(deviceId, favouriteMaster, 4);
                        favouriteMaster.setFromLocationId(Integer.valueOf(fromStation.getStationID()));
                        favouriteMaster.setToLocationId(Integer.valueOf(toStation.getStationID()));
                        favouriteMaster.setFromLocationName(fromStation.getStationName());
                        favouriteMaster.setToLocationName(toStation.getStationName());
                        String now = String.valueOf(System.currentTimeMillis());
                        favouriteMaster.setCreatedon(now);
                        favouriteMaster.setModifiedon(now);
                        // getInstance runs first, with its return value discarded, and the count
                        // is then read through RepositoryHolder.instance; keep this order if the
                        // lookup is changed.
                        FavouriteRepository.getInstance(this);
                        // A count above zero means a matching favourite record already exists, and
                        // the box is ticked to show it.
                        favouriteCheckBox.setChecked(
                                FavouriteRepository.RepositoryHolder.instance.countFavourites(favouriteMaster) > 0);

                    }
                }
            }
        }

    }

    /**
     * Every count button calls resetFareDisplay before it changes the count, and it does so even
     * when the count is already at its limit, so any tap on a counter makes the user request the
     * fare again.
     */
    public View.OnClickListener adultMinusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            resetFareDisplay(RMTSPaymentActivity.this);
            // Lower bound of 0: a tap at 0 leaves the count and its label unchanged.
            if (adultQty > 0) {
                adultQty--;
                ViewUtils.setCountText("", adultQty, adultCountView);
            }
            int currentQty = adultQty;
        }
    };

    /**
     * Upper bound of 8 per category; with all six categories at their maximum a booking can hold
     * 48 passengers.
     */
    public View.OnClickListener adultPlusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            resetFareDisplay(RMTSPaymentActivity.this);
            if (adultQty < 8) {
                adultQty++;
                ViewUtils.setCountText("", adultQty, adultCountView);
            }
            int currentQty = adultQty;
        }
    };

    /**
     * Handicap count follows the same 0..8 rule and fare reset as the adult buttons.
     */
    public View.OnClickListener handicapMinusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            resetFareDisplay(RMTSPaymentActivity.this);
            if (handicapQty > 0) {
                handicapQty--;
                ViewUtils.setCountText("", handicapQty, handicapCountView);
            }
            int currentQty = handicapQty;
        }
    };

    /**
     * Stops at 8, like every other category.
     */
    public View.OnClickListener handicapPlusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            resetFareDisplay(RMTSPaymentActivity.this);
            if (handicapQty < 8) {
                handicapQty++;
                ViewUtils.setCountText("", handicapQty, handicapCountView);
            }
            int currentQty = handicapQty;
        }
    };

    /**
     * Woman count decrement; its count is sent under category ID 17 in both the fare and purchase
     * requests.
     */
    public View.OnClickListener womanMinusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            resetFareDisplay(RMTSPaymentActivity.this);
            if (womanQty > 0) {
                womanQty--;
                ViewUtils.setCountText("", womanQty, womanCountView);
            }
            int currentQty = womanQty;
        }
    };

    /**
     * Raises the woman count, capped at 8.
     */
    public View.OnClickListener womanPlusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            resetFareDisplay(RMTSPaymentActivity.this);
            if (womanQty < 8) {
                womanQty++;
                ViewUtils.setCountText("", womanQty, womanCountView);
            }
            int currentQty = womanQty;
        }
    };

    /**
     * Student count decrement; its count is sent under category ID 19.
     */
    public View.OnClickListener studentMinusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            resetFareDisplay(RMTSPaymentActivity.this);
            if (studentQty > 0) {
                studentQty--;
                ViewUtils.setCountText("", studentQty, studentCountView);
            }
            int currentQty = studentQty;
        }
    };

    /**
     * Raises the student count, capped at 8.
     */
    public View.OnClickListener studentPlusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            resetFareDisplay(RMTSPaymentActivity.this);
            if (studentQty < 8) {
                studentQty++;
                ViewUtils.setCountText("", studentQty, studentCountView);
            }
            int currentQty = studentQty;
        }
    };

    /**
     * Senior citizen count decrement; its count is sent under category ID 4.
     */
    public View.OnClickListener seniorCitizenMinusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            resetFareDisplay(RMTSPaymentActivity.this);
            if (seniorCitizenQty > 0) {
                seniorCitizenQty--;
                ViewUtils.setCountText("", seniorCitizenQty, seniorCitizenCountView);
            }
            int currentQty = seniorCitizenQty;
        }
    };

    /**
     * Raises the senior citizen count, capped at 8.
     */
    public View.OnClickListener seniorCitizenPlusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            resetFareDisplay(RMTSPaymentActivity.this);
            if (seniorCitizenQty < 8) {
                seniorCitizenQty++;
                ViewUtils.setCountText("", seniorCitizenQty, seniorCitizenCountView);
            }
            int currentQty = seniorCitizenQty;
        }
    };

    /**
     * Child count decrement; its count is sent under category ID 14.
     */
    public View.OnClickListener childMinusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            resetFareDisplay(RMTSPaymentActivity.this);
            if (childQty > 0) {
                childQty--;
                ViewUtils.setCountText("", childQty, childCountView);
            }
            int currentQty = childQty;
        }
    };

    /**
     * Raises the child count, capped at 8.
     */
    public View.OnClickListener childPlusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            resetFareDisplay(RMTSPaymentActivity.this);
            if (childQty < 8) {
                childQty++;
                ViewUtils.setCountText("", childQty, childCountView);
            }
            int currentQty = childQty;
        }
    };

    /**
     * Requests the route list for the current station pair and fills the RecyclerView. It starts
     * by clearing routeId, putting the button back to getfare and hiding the fare detail, so the
     * old route and fare cannot be used while the new list loads. The station check inside means a
     * call made before both stops are chosen only performs that reset.
     */
    public final void loadRoutes() {
        routeId = "";
        payNowButton.setText(getResources().getString(R.string.getfare));
        fareDetailLayout.setVisibility(View.GONE);
        if (fromStation != null && toStation != null) {
            HashMap<String, String> params = ViewUtils.paramsOf(
                    "Username", "YOUR_API_USERNAME",
                    "Password", "YOUR_API_PASSWORD");
            params.put("TransportID", "1");
            params.put("FromStationID", fromStation.getStationID());
            params.put("ToStationID", toStation.getStationID());
            // The language code is upper-cased before it is sent.
            params.put("strLan", ParamMapFactory.getLanguageCode().toUpperCase());
            new Gson().toJson(params);

            // The request is asynchronous; the views are updated only in the callbacks below.
            new ApiClient(this).sendStringRequest(params,
                    "https://api.transit.example/V3/AFCS_API/MobileAPI/GetRoute",
                    "GetRoute",
                    new ApiClient.StringCallback() {
                        @Override
                        public void onSuccess(String response, String apiName) {
                            try {
                                RouteListModal data = new Gson().fromJson(response, RouteListModal.class);
                                int statusCode = data.getStatusCode();
                                String message = data.getMessage();
                                // Only status 200 fills the list; any other status hides the route
                                // section and shows the message that came back from the server.
                                switch (statusCode) {
                                    case 200:
                                        routeList = data.getData();
                                        // A 200 response with a null or empty list still shows the
                                        // route section, but with the data-not-found text in place
                                        // of the list.
                                        if (routeList != null && routeList.size() > 0) {
                                            RouteListAdapter2 adapter = new RouteListAdapter2(RMTSPaymentActivity.this, routeList,
                                                    new RouteListAdapter2.RouteSelectListener() {
                                                        @Override
                                                        public void onRouteSelected(int position) {
                                                            // Mark only the tapped route as selected and remember its details
                                                            for (int pos = 0; pos < routeList.size(); pos++) {
                                                                if (pos == position) {
                                                                    // Choosing a route clears the fare, so a fare shown
                                                                    // for a different route cannot be paid.
                                                                    resetFareDisplay(RMTSPaymentActivity.this);
                                                                    // Each tap rewrites routeId and the two schedule
                                                                    // times from the tapped entry; the loop sets the
                                                                    // selected flag to false on every other entry, so
                                                                    // only one entry stays selected.
                                                                    routeId = routeList.get(position).getRouteID();

                                                                    pickupLocationSchTime = routeList.get(position).getPickupLocationschTime();
                                                                    tripSchTime = routeList.get(position).getTripSchTime();


                                                                    routeList.get(position).getIntServiceTypeID();
                                                                    routeList.get(position).setSelected(true);
                                                                } else {
                                                                    routeList.get(pos).setSelected(false);
                                                                }
                                                            }

                                                        }
                                                    });
                                            routeListLayout.setVisibility(View.VISIBLE);
                                            routeRecyclerView.setVisibility(View.VISIBLE);
                                            dataNotFoundText.setVisibility(View.GONE);
                                            // A new adapter is attached on each successful load,
                                            // replacing whatever list was shown before.
                                            routeRecyclerView.setAdapter(adapter);
                                            routeRecyclerView.setLayoutManager(new LinearLayoutManager(RMTSPaymentActivity.this, LinearLayoutManager.VERTICAL, false));
                                        } else {
                                            routeListLayout.setVisibility(View.VISIBLE);
                                            routeRecyclerView.setVisibility(View.GONE);
                                            dataNotFoundText.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    default:
                                        routeListLayout.setVisibility(View.GONE);
                                        Toast.makeText(RMTSPaymentActivity.this, message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // Covers a response that fails to parse or has a null body object;
                                // the route section is hidden and a generic data-not-found toast
                                // is shown.
                                e.printStackTrace();
                                routeListLayout.setVisibility(View.GONE);
                                ViewUtils.showToast(RMTSPaymentActivity.this, R.string.data_not_found, RMTSPaymentActivity.this, Toast.LENGTH_SHORT);
                            }
                        }

                        // A network or server failure is handled the same way as a parse failure.
                        @Override
                        public void onError(String error, String apiName) {
                            routeListLayout.setVisibility(View.GONE);
                            ViewUtils.showToast(RMTSPaymentActivity.this, R.string.data_not_found, RMTSPaymentActivity.this, Toast.LENGTH_SHORT);
                        }
                    });
        }

    }

    /**
     * Returns true only when both stations are set; otherwise it shows a toast for the first
     * missing one, checking the origin before the destination, and returns false.
     */
    public static boolean validateStations(RMTSPaymentActivity activity) {
        boolean stationsValid = false;
        if (activity.fromStation == null) {
            ViewUtils.showToast(activity, R.string.select_from_stop, activity, Toast.LENGTH_SHORT);
        } else if (activity.toStation == null) {
            ViewUtils.showToast(activity, R.string.select_to_stop, activity, Toast.LENGTH_SHORT);
        } else {
            stationsValid = true;
        }
        return stationsValid;
    }

    /**
     * Count, route and station changes pass through here. It wipes the shown total and totalFare
     * and sets the label back to getfare, so a fresh fare request must run before a purchase can
     * start for the new selection.
     */
    public static void resetFareDisplay(RMTSPaymentActivity activity) {
        activity.payNowButton.setText(activity.getResources().getString(R.string.getfare));
        activity.totalFare = "";
        // The shown fare becomes "0" while totalFare is emptied, so the shown text and the stored
        // value differ after a reset.
        activity.fareText.setText("0");
    }

    /**
     * Two-mode handler for the single action button. Which branch runs depends only on whether the
     * button text equals the getfare or the pay_now string in the current locale; any other text
     * makes a tap do nothing.
     */
    public View.OnClickListener payNowListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (TextUtils.equals(payNowButton.getText(), getResources().getString(R.string.getfare))) {
                // The checks run in a fixed order (origin, destination, route, at least one
                // passenger), and only the first failing check shows its toast.
                boolean stationsValid = true;
                if (fromStation == null) {
                    ViewUtils.showToast(RMTSPaymentActivity.this, R.string.select_from_stop, RMTSPaymentActivity.this, Toast.LENGTH_SHORT);
                    stationsValid = false;
                } else if (toStation == null) {
                    ViewUtils.showToast(RMTSPaymentActivity.this, R.string.select_to_stop, RMTSPaymentActivity.this, Toast.LENGTH_SHORT);
                    stationsValid = false;
                } else if (TextUtils.isEmpty(routeId)) {
                    ViewUtils.showToast(RMTSPaymentActivity.this, R.string.select_route, RMTSPaymentActivity.this, Toast.LENGTH_SHORT);
                    stationsValid = false;
                } else if (adultQty == 0 && handicapQty == 0 && childQty == 0 && seniorCitizenQty == 0 && studentQty == 0 && womanQty == 0) {
                    ViewUtils.showToast(RMTSPaymentActivity.this, R.string.select_passengers, RMTSPaymentActivity.this, Toast.LENGTH_SHORT);
                    stationsValid = false;
                }
                if (stationsValid) {
                    // Builds the category and count strings in a fixed order: adult 1, handicap 2,
                    // senior 4, child 14, student 19, woman 17. For example, 2 adults and 1 child
                    // give "1,14," and "2,1," before trimming.
                    String TICKET_CATEGORY = "";
                    String TICKET_QTY = "";
                    if (adultQty > 0) {
                        TICKET_CATEGORY += "1" + ",";
                        TICKET_QTY += adultQty + "" + ",";
                    }
                    if (handicapQty > 0) {
                        TICKET_CATEGORY += "2" + ",";
                        TICKET_QTY += handicapQty + "" + ",";
                    }
                    if (seniorCitizenQty > 0) {
                        TICKET_CATEGORY += "4" + ",";
                        TICKET_QTY += seniorCitizenQty + "" + ",";
                    }
                    if (childQty > 0) {
                        TICKET_CATEGORY += "14" + ",";
                        TICKET_QTY += childQty + "" + ",";
                    }
                    if (studentQty > 0) {
                        TICKET_CATEGORY += "19" + ",";
                        TICKET_QTY += studentQty + "" + ",";
                    }
                    if (womanQty > 0) {
                        TICKET_CATEGORY += "17" + ",";
                        TICKET_QTY += womanQty + "" + ",";
                    }

                    // Each entry is appended with a comma after it, so both strings end in a
                    // comma, and removeLastChar is called on each of them to remove it.
                    ticketCategory = AppUtils.removeLastChar(TICKET_CATEGORY);
                    ticketQty = AppUtils.removeLastChar(TICKET_QTY);

                    HashMap<String, String> params = new HashMap<>();
                    params.put("Username", "YOUR_API_USERNAME");
                    params.put("Password", "YOUR_API_PASSWORD");
                    params.put("RouteID", routeId);
                    params.put("FromStationID", fromStation.getStationID());
                    params.put("ToStationID", toStation.getStationID());
                    params.put("TicketCategory", ticketCategory);
                    params.put("TicketQty", ticketQty);
                    params.put("intTransportID", "1");
                    // The parameter map is turned into a JSON string and then into a JSONObject
                    // for the request body.
                    String json = new Gson().toJson(params);
                    try {
                        // The fare result is handled by FareResponseHandler, and the progress bar
                        // is handed to the request.
                        new JsonApiRequest(
                                RMTSPaymentActivity.this,
                                new JSONObject(json),
                                "https://api.transit.example/V3/AFCS_API/MobileAPI/GetFare",
                                "GetFare",
                                progressBar
                        ).execute(new FareResponseHandler(RMTSPaymentActivity.this));
                    } catch (Exception e) {
                        // Reached when building the request fails, for example when the JSONObject
                        // constructor throws JSONException; the fare detail stays hidden and no
                        // request is sent.
                        fareDetailLayout.setVisibility(View.GONE);
                    }
                }
            } else if (TextUtils.equals(payNowButton.getText(), getResources().getString(R.string.pay_now))) {


                // Ignore repeated taps within one second
                double curClickTime = SystemClock.elapsedRealtime();
                // Example: an accepted tap at 5000 ms followed by a tap at 5600 ms gives a
                // difference of 600, so the second tap is dropped.
                if ((curClickTime - lastClickTime) < 1000) {
                    return;
                }

                // The time is recorded only for taps that pass the check, so dropped taps do not
                // extend the one-second window.
                lastClickTime = SystemClock.elapsedRealtime();

                // Login state and profile fields come from encrypted preferences; without the
                // IS_LOGIN flag the user only sees the login_first message.
                if (SessionHelper.getEncryptedPrefs(RMTSPaymentActivity.this).getBoolean("IS_LOGIN", false)) {
                    final String loginUserId = SessionHelper.getEncryptedPrefs(RMTSPaymentActivity.this).getString("USERID", "");
                    final String userEmailId = SessionHelper.getEncryptedPrefs(RMTSPaymentActivity.this).getString("USER_EMAIL", "");

                    String loginUserFirstName = SessionHelper.getEncryptedPrefs(RMTSPaymentActivity.this).getString("USER_FIRSTNAME", "");
                    String loginUserMobileNo = SessionHelper.getEncryptedPrefs(RMTSPaymentActivity.this).getString("USER_MOBILE_NO", "");

                    ViewUtils.printJoined("loginUserId : ", loginUserId, " userEmailId : ", userEmailId, System.out);

                    // A logged-in flag with an empty stored user ID is also treated as not logged
                    // in.
                    if ((loginUserId != null) && (!TextUtils.isEmpty(loginUserId))) {
                        InsertPurchageRequestModal insertPurchageRequestModal = new InsertPurchageRequestModal();
                        insertPurchageRequestModal.setUsername("YOUR_API_USERNAME");
                        insertPurchageRequestModal.setPassword("YOUR_API_PASSWORD");
                        insertPurchageRequestModal.setFromStationID(Integer.valueOf(fromStation.getStationID()));
                        insertPurchageRequestModal.setToStationID(Integer.valueOf(toStation.getStationID()));
                        insertPurchageRequestModal.setRouteID(Integer.valueOf(routeId));
                        insertPurchageRequestModal.setUserID(loginUserId);
                        insertPurchageRequestModal.setName(loginUserFirstName);
                        insertPurchageRequestModal.setMobileNo(loginUserMobileNo);
                        insertPurchageRequestModal.setEmailId(userEmailId);
                        insertPurchageRequestModal.setFromLocation(fromStation.getStationName());
                        insertPurchageRequestModal.setToLocation(toStation.getStationName());
                        // Sends whatever totalFare holds at this point; the fare step is expected
                        // to have filled it while the button was in getfare mode.
                        insertPurchageRequestModal.setTotalAmount(totalFare);
                        insertPurchageRequestModal.setDeviceId(AppUtils.getDeviceId(RMTSPaymentActivity.this));
                        insertPurchageRequestModal.setIntTransportID(Integer.valueOf("1"));
                        insertPurchageRequestModal.setPickupLocationschTime(pickupLocationSchTime);
                        insertPurchageRequestModal.setTripSchTime(tripSchTime);

                        // Without this clear, each repeated purchase tap would add another copy of
                        // every category line.
                        if (ticketFareDetails.size() > 0)
                            ticketFareDetails.clear();

                        // Lines are added in the same order and with the same category IDs as the
                        // fare request, and only for categories whose count is above zero.
                        if (adultQty > 0) {
                            TicketFareDetailsModal ticketFareDetailsModal = new TicketFareDetailsModal();
                            ticketFareDetailsModal.setTicketCategoryID(1);
                            ticketFareDetailsModal.setQty(adultQty);
                            ticketFareDetails.add(ticketFareDetailsModal);
                        }
                        if (handicapQty > 0) {
                            TicketFareDetailsModal ticketFareDetailsModal = new TicketFareDetailsModal();
                            ticketFareDetailsModal.setTicketCategoryID(2);
                            ticketFareDetailsModal.setQty(handicapQty);
                            ticketFareDetails.add(ticketFareDetailsModal);
                        }
                        if (seniorCitizenQty > 0) {
                            TicketFareDetailsModal ticketFareDetailsModal = new TicketFareDetailsModal();
                            ticketFareDetailsModal.setTicketCategoryID(4);
                            ticketFareDetailsModal.setQty(seniorCitizenQty);
                            ticketFareDetails.add(ticketFareDetailsModal);
                        }
                        if (childQty > 0) {
                            TicketFareDetailsModal ticketFareDetailsModal = new TicketFareDetailsModal();
                            ticketFareDetailsModal.setTicketCategoryID(14);
                            ticketFareDetailsModal.setQty(childQty);
                            ticketFareDetails.add(ticketFareDetailsModal);
                        }
                        if (studentQty > 0) {
                            TicketFareDetailsModal ticketFareDetailsModal = new TicketFareDetailsModal();
                            ticketFareDetailsModal.setTicketCategoryID(19);
                            ticketFareDetailsModal.setQty(studentQty);
                            ticketFareDetails.add(ticketFareDetailsModal);
                        }
                        if (womanQty > 0) {
                            TicketFareDetailsModal ticketFareDetailsModal = new TicketFareDetailsModal();
                            ticketFareDetailsModal.setTicketCategoryID(17);
                            ticketFareDetailsModal.setQty(womanQty);
                            ticketFareDetails.add(ticketFareDetailsModal);
                        }

                        insertPurchageRequestModal.setTicketFareDetail(ticketFareDetails);
                        // Gson serializes the whole model, including the nested fare detail list,
                        // into the request body.
                        String json = new Gson().toJson(insertPurchageRequestModal);

                        try {
                            new JsonPostTask(RMTSPaymentActivity.this, "https://api.transit.example/V3/AFCS_API/MobileAPI/InsertPurchaseMobileTicket", new JSONObject(json), progressBar, new JsonPostTask.JsonPostCallback() {
                                @Override
                                public void onSuccess(String response, String apiName) {
                                    ViewUtils.printJoined("apiName : ", apiName, " response : ", response, System.out);

                                    // A null response is ignored without any message to the user.
                                    if (response != null) {
                                        try {
                                            Gson gson = new Gson();
                                            InsertPurchageResponseModal modal = gson.fromJson(response, InsertPurchageResponseModal.class);
                                            // The response's success flag decides the outcome; on
                                            // failure the server's message is shown as it is.
                                            boolean isSucess = modal.isIssuccess();
                                            String msg = modal.getMessage();

                                            if (isSucess) {

                                                purchaseResponses = modal.getData();
                                                // Only the first data entry is read; null or empty
                                                // data throws, which the catch below turns into a
                                                // response_not_found toast.
                                                String paymentURL = purchaseResponses.get(0).getPaymentURL();

                                                String Surl = purchaseResponses.get(0).getSURL();
                                                String Furl = purchaseResponses.get(0).getFURL();

                                                // A successful response without a payment URL shows
                                                // the server message instead of opening the payment
                                                // page.
                                                if (!TextUtils.isEmpty(paymentURL)) {
                                                    openPaymentPage(RMTSPaymentActivity.this, paymentURL, Surl, Furl);

                                                } else {
                                                    Toast.makeText(RMTSPaymentActivity.this, msg, Toast.LENGTH_SHORT).show();
                                                }

                                            } else {
                                                Toast.makeText(RMTSPaymentActivity.this, msg, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ViewUtils.showToast(RMTSPaymentActivity.this, R.string.response_not_found, RMTSPaymentActivity.this, Toast.LENGTH_SHORT);
                                        }
                                    }
                                }

                                // Transport failures show the same response_not_found toast as a
                                // response that cannot be parsed.
                                @Override
                                public void onError(String error, String apiName) {
                                    ViewUtils.printApiName("apiName : ", apiName, System.out);
                                    ViewUtils.showToast(RMTSPaymentActivity.this, R.string.response_not_found, RMTSPaymentActivity.this, Toast.LENGTH_SHORT);
                                }
                            }).execute();
                        } catch (Exception e) {
                            // Catches failures that occur while building or starting the post,
                            // such as a JSONException from the JSONObject constructor.
                            ViewUtils.showToast(RMTSPaymentActivity.this, R.string.response_not_found, RMTSPaymentActivity.this, Toast.LENGTH_SHORT);
                        }
                    } else {
                        ViewUtils.showToast(RMTSPaymentActivity.this, R.string.login_first, RMTSPaymentActivity.this, Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastHelper.showToast(RMTSPaymentActivity.this, getResources().getString(R.string.login_first));
                }


            }
        }
    };

    /**
     * Returns the screen to its first state: both stops, the route, all six counts and their
     * labels, and the fare. routeId becomes null rather than empty, and TextUtils.isEmpty treats
     * both the same way, so the route check still rejects it.
     */
    public View.OnClickListener resetListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            fromStation = null;
            toStation = null;
            fromStationName.setText("");
            toStationName.setText("");
            routeId = null;
            routeListLayout.setVisibility(View.GONE);
            adultQty = 0;
            handicapQty = 0;
            childQty = 0;
            seniorCitizenQty = 0;
            studentQty = 0;
            womanQty = 0;
            adultCountView.setText("0");
            handicapCountView.setText("0");
            childCountView.setText("0");
            seniorCitizenCountView.setText("0");
            studentCountView.setText("0");
            womanCountView.setText("0");
            fareDetailLayout.setVisibility(View.GONE);
            // Runs last so that the button text, totalFare and the shown fare are all cleared
            // together with the selection.
            resetFareDisplay(RMTSPaymentActivity.this);
        }
    };

    /**
     * Opens the system chooser with a prefilled support mail; if the chooser cannot be started,
     * the exception is printed and the screen stays as it is.
     */
    public View.OnClickListener mailListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("plain/text");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@transit.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "Regarding ticket booking");
                email.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(email, "Send mail via..."));
            } catch (final Exception e) {
                ViewUtils.printError(e, ViewUtils.newBuilder("ERROR==> "), System.out);
            }
        }
    };

    /**
     * finish runs after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Handles the two station pickers, the swap button and the back image; every other click is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_RMTSPaymentActivity_FromStationBtn:
                // Opens the stop list as the origin picker; the chosen stop comes back as a
                // serializable extra under stopsForFilter.
                IntentResultDispatcher dispatcher = new IntentResultDispatcher(
                        this,
                        new Intent(this, RajkotStopsListActivity.class)
                                .putExtra("from", "from")
                                .putExtra("Type", "rmts"),

                        new IntentResultDispatcher.ActivityResultCallback() {
                            @Override
                            public void onResult(Intent data) {
                                fromStation = (RMTSStationsList) data.getSerializableExtra("stopsForFilter");
                                if (fromStation != null) {
                                    String fromStateTxt = fromStationName.getText().toString();
                                    // The stop name goes through AppUtils.emptyToZero before it is
                                    // shown.
                                    fromStationName.setText(AppUtils.emptyToZero(fromStation.getStationName()));

                                    String fromId = "";
                                    String toId = "";

                                    // Routes load only when both ends are set. When the two stop
                                    // IDs are equal, for example both "12", the new origin is
                                    // dropped and no request is sent.
                                    if (fromStation != null && toStation != null) {

                                        fromId = fromStation.getStationID();
                                        toId = toStation.getStationID();
                                        if (!TextUtils.isEmpty(fromId) && !TextUtils.isEmpty(toId)
                                                && TextUtils.equals(fromId, toId)) {
                                            routeListLayout.setVisibility(View.GONE);
                                            ViewUtils.showToast(RMTSPaymentActivity.this, R.string.from_and_to_cant_same, RMTSPaymentActivity.this, Toast.LENGTH_SHORT);
                                            // Only the side just picked is cleared; the
                                            // destination chosen earlier stays selected.
                                            fromStation = null;
                                            fromStationName.setText("");
                                            payNowButton.setText(getResources().getString(R.string.getfare));
                                            fareDetailLayout.setVisibility(View.GONE);
                                        } else {
                                            loadRoutes();
                                        }
                                    }
                                }


                            }
                        });
                dispatcher.show(getSupportFragmentManager(), "");
                break;

            case R.id.ll_RMTSPaymentActivity_ToStationBtn:
                // Destination picker; it mirrors the origin case with "to" as the picker mode.
                IntentResultDispatcher dispatcher1 = new IntentResultDispatcher(
                        this,
                        new Intent(this, RajkotStopsListActivity.class)
                                .putExtra("from", "to")
                                .putExtra("Type", "rmts"),
                        new IntentResultDispatcher.ActivityResultCallback() {
                            @Override
                            public void onResult(Intent data) {
                                toStation = (RMTSStationsList) data.getSerializableExtra("stopsForFilter");
                                if (toStation != null) {
                                    String toStateTxt = toStationName.getText().toString();
                                    toStationName.setText(AppUtils.emptyToZero(toStation.getStationName()));

                                    String fromId = "";
                                    String toId = "";

                                    if (fromStation != null && toStation != null) {

                                        fromId = fromStation.getStationID();
                                        toId = toStation.getStationID();
                                        if (!TextUtils.isEmpty(fromId) && !TextUtils.isEmpty(toId)
                                                && TextUtils.equals(fromId, toId)) {
                                            routeListLayout.setVisibility(View.GONE);
                                            ViewUtils.showToast(RMTSPaymentActivity.this, R.string.from_and_to_cant_same, RMTSPaymentActivity.this, Toast.LENGTH_SHORT);
                                            // Clears the newly picked destination and keeps the
                                            // origin.
                                            toStation = null;
                                            toStationName.setText("");
                                            payNowButton.setText(getResources().getString(R.string.getfare));
                                            fareDetailLayout.setVisibility(View.GONE);
                                        } else {
                                            loadRoutes();
                                        }
                                    }
                                }
                            }
                        });
                dispatcher1.show(getSupportFragmentManager(), "");
                break;

            // Swaps the origin and destination in place; it needs both to be chosen.
            case R.id.ll_RMTSPaymentActivity_SwipeBtn:
                if (fromStation == null || toStation == null) {
                    Toast.makeText(this, R.string.please_select_from_and_to_stations_to_swipe, Toast.LENGTH_SHORT).show();
                } else {
                    RMTSStationsList tempToStation = new RMTSStationsList();
                    RMTSStationsList tempFromStation = new RMTSStationsList();

                    // Both stations are copied into new objects before either original is written,
                    // so the second write reads the saved copy instead of a station that has
                    // already been overwritten.
                    tempToStation.copyObject(toStation);
                    tempFromStation.copyObject(fromStation);

                    fromStation.copyObject(tempToStation);
                    toStation.copyObject(tempFromStation);
                    fromStationName.setText(fromStation.getStationName());
                    toStationName.setText(toStation.getStationName());

                    if (fromStation != null && toStation != null) {
                        // Reloads routes for the reversed direction, which also clears the
                        // previously selected routeId.
                        loadRoutes();
                    }
                }
                break;

            // The toolbar back image closes the screen without the default back handling.
            case R.id.img_back:
                finish();
                break;
        }
    }


    /**
     * The home (up) button goes through onBackPressed, which already finishes the activity, and
     * then calls finish as well.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens PaymentWebActivity with the payment URL and the two result URLs as extras. The launch
     * goes through IntentResultDispatcher, and the result is handled by PaymentResultListener,
     * which is built with this activity.
     */
    public static void openPaymentPage(RMTSPaymentActivity activity,
                                       String paymentURL,
                                       String Surl,
                                       String Furl) {
        new IntentResultDispatcher(
                activity,
                new Intent(activity, PaymentWebActivity.class)
                        .putExtra("paymentUrl", paymentURL)
                        .putExtra("Surl", Surl)
                        .putExtra("Furl", Furl),
                new PaymentResultListener(activity)
        ).show(activity.getSupportFragmentManager(), "");
    }
}
