/*
 * Wraps the map view built by the superclass in a MapTouchLayout and returns that wrapper as the
 * fragment's root. getView then returns the inner map view instead of the wrapper, and stays null
 * until onCreateView has run.
 */
package com.draladex.commuter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.MapTouchLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class MySupportMapFragment extends SupportMapFragment {

    public View mapView;
    public MapTouchLayout container;

    @Override
    public View getView() {
        return mapView;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The map view is kept separately so that getView hands callers the map itself rather than
        // the touch wrapper.
        mapView = super.onCreateView(inflater, parent,savedInstanceState);
        container = new MapTouchLayout(getActivity());
        container.addView(mapView);
        return container;
    }
}
