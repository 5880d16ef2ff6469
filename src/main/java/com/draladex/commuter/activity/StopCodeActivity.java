/*
 * Shows a list of bus stop codes, using the locally stored list when it is usable and fetching it
 * from the server otherwise. onCreate loads the stored codes and calls loadStopList when that list
 * is null, empty or was saved under a language other than the session's current one. A successful
 * fetch clears and refills the store, saves the current language in encrypted preferences, and
 * renders the list through showStops. Pull-to-refresh repeats the fetch, the back icon closes the
 * screen, and the clear icon empties the search box that StopCodeSearchWatcher listens to.
 */
package com.draladex.commuter.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.StopCodeAdapter;
import app.api.ApiClient;
import app.data.dao.StopCodeRepository;
import app.listeners.BaseLocalizedActivity;
import app.listeners.StopCodeSearchWatcher;
import app.util.EncryptedPreferences;
import app.util.SessionHelper;

import app.api.ParamMapFactory;

import com.draladex.R;
import com.draladex.commuter.api.bean.GenericApiResponse;
import com.draladex.commuter.api.bean.StopCodeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class StopCodeActivity extends BaseLocalizedActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    public static final int DEFAULT_INDEX = 0;
    public ImageView backButton, clearSearchButton;
    public TextView toolbarTitle, dataNotFoundText;
    public RecyclerView stopsRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public EditText searchEditText;

    /**
     * Builds a new adapter for every list it is given, so each call replaces whatever the
     * RecyclerView showed before; a null or empty list hides the RecyclerView and shows the
     * not-found text instead.
     */
    public final void showStops(ArrayList<StopCodeModel> result) {
        if (result != null && result.size() > 0) {
            stopsRecyclerView.setVisibility(View.VISIBLE);
            dataNotFoundText.setVisibility(View.GONE);
            // The listener passed to the adapter overrides nothing.
            StopCodeAdapter adapter = new StopCodeAdapter(this, result, new StopCodeAdapter.StopCodeListener() {
            });
            stopsRecyclerView.setAdapter(adapter);
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal
            // top-to-bottom order.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
            stopsRecyclerView.setLayoutManager(linearLayoutManager);
            stopsRecyclerView.setItemAnimator(new DefaultItemAnimator());
            adapter.notifyDataSetChanged();
        } else {
            dataNotFoundText.setVisibility(View.VISIBLE);
            stopsRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts an asynchronous request with stationid 0; the result arrives only through the
     * callback below, which either fills the list or shows the not-found state.
     */
    public final void loadStopList() {
        HashMap<String, Object> paramObject = ParamMapFactory.createParams();
        paramObject.put("stationid", 0);
        // progress dialog only when not triggered by pull-to-refresh
        ApiClient apiCaller = new ApiClient(this, !swipeRefreshLayout.isRefreshing());
        apiCaller.sendTypedRequest(1, paramObject, "https://transit-api.example/Transistservice/getStationNameSMS",
                new ApiClient.TypedCallback<List<StopCodeModel>>() {
                    @Override
                    public void onError(String errorMessage, String apiName) {
                        System.out.println("apiName : " + apiName + " errorMessage : " + errorMessage);
                        swipeRefreshLayout.setRefreshing(false);
                        dataNotFoundText.setVisibility(View.VISIBLE);
                        stopsRecyclerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(GenericApiResponse<List<StopCodeModel>> response, String apiName) {
                        List<StopCodeModel> data = response.getData();
                        System.out.println("GET_STATION_NAME_SMS : " + response);
                        // The spinner is stopped before the store is touched, so it also ends when
                        // the block below throws.
                        swipeRefreshLayout.setRefreshing(false);

                        //save data in database
                        try {
                            // getInstance's return value is ignored; the repository is read from
                            // InstanceHolder.INSTANCE after the call is made with this context.
                            StopCodeRepository.getInstance(StopCodeActivity.this);
                            StopCodeRepository repository = StopCodeRepository.InstanceHolder.INSTANCE;
                            // The clear task is started before the insert task so the fetched list
                            // replaces the stored rows instead of being appended to them.
                            repository.new ClearStopCodesTask().execute();
                            StopCodeRepository.getInstance(StopCodeActivity.this);
                            repository.new InsertStopCodesTask(data).execute();

                            //save current language
                            EncryptedPreferences preferences = SessionHelper.getEncryptedPrefs(StopCodeActivity.this);
                            SharedPreferences.Editor editor = preferences.preferences.edit();
                            // Prefixing "" makes a String of whatever getLanguage returns, so a
                            // null language is saved as the text "null".
                            String language = "" + SessionHelper.getLanguage(StopCodeActivity.this);
                            // Key and value are both passed through encrypt; onCreate compares
                            // this saved language with the current one to decide whether the
                            // stored list can be reused.
                            editor.putString(preferences.encrypt("STOP_CODE_LIST_LANG"), preferences.encrypt(language));
                            editor.apply();

                            // Copied into an ArrayList because showStops takes that type.
                            showStops(new ArrayList<>(data));
                            // Clears any filter text typed before the refresh, so the search box
                            // matches the new full list.
                            searchEditText.setText("");
                        } catch (Exception e) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, StopCodeModel.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_TrackByVehicleNumber_CloseBtn:
                searchEditText.setText("");
                break;
        }
    }

    @Override
    public void onCreate(Bundle onSavedInstanceState) {
        super.onCreate(onSavedInstanceState);
        setContentView(R.layout.activity_stop_code);
        backButton = findViewById(R.id.img_back);
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        dataNotFoundText = findViewById(R.id.tv_StopCodeActivity_DataNotFound);
        searchEditText = findViewById(R.id.et_search_station_name_or_code);
        clearSearchButton = findViewById(R.id.iv_TrackByVehicleNumber_CloseBtn);
        swipeRefreshLayout = findViewById(R.id.srl_stop_code);
        toolbarTitle.setText(getString(R.string.bus_stop_list));
        stopsRecyclerView = findViewById(R.id.rv_StopCodeActivity_List);
        swipeRefreshLayout.setOnRefreshListener(this);
        backButton.setOnClickListener(this);
        clearSearchButton.setOnClickListener(this);


        //get data from db
        StopCodeRepository.getInstance(this);
        StopCodeRepository repository = StopCodeRepository.InstanceHolder.INSTANCE;
        List<StopCodeModel> stopCodeList = null;
        try {
            // get() blocks onCreate until the load task finishes; if it is interrupted or fails,
            // stopCodeList stays null and the server fetch below runs.
            stopCodeList = repository.new LoadStopCodesTask().execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String STOP_CODE_LIST_LANG = SessionHelper.getEncryptedPrefs(this).getString("STOP_CODE_LIST_LANG", "");
        // Refetches in three cases: nothing loaded, an empty store, or a saved language that
        // differs from the current one, so a list saved under one language and opened under
        // another is downloaded again.
        if (stopCodeList == null || stopCodeList.isEmpty() || !STOP_CODE_LIST_LANG.equals(SessionHelper.getLanguage(this))) {
            loadStopList();
        } else {
            showStops(new ArrayList<>(stopCodeList));
            System.out.println("StopCodeList : " + stopCodeList.size());
        }

        //search filter apply
        searchEditText.addTextChangedListener(new StopCodeSearchWatcher(this));
    }

    @Override
    public void onRefresh() {
        loadStopList();
    }
}
