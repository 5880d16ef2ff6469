/*
 * Handles the info-window-click binder call. For code 1 it reads the marker binder. If the title
 * of the marker differs from the own-location string, it starts a navigation intent to the
 * marker's position, limited to the package com.google.android.apps.maps. If nothing resolves that
 * intent, it shows a toast and opens the store page for that package instead. Other codes return
 * false.
 */
package c.e.a.a.h.h;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.draladex.R;
import com.draladex.commuter.activity.search_bus_stops_near_me.StopActivity;

import java.util.Objects;

public abstract class g_2 extends c.e.a.a.f.e.d_2 implements f_2 {
    public g_2() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }

    @Override
    public final boolean f(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1)
            return false;
        c.e.a.a.f.e.i_2 marker = c.e.a.a.f.e.j.h(data.readStrongBinder());
        // Assumes this object is an m whose listener is a StopActivity.InfoWindowClickListener;
        // otherwise the cast throws ClassCastException.
        c.e.a.a.h.b_2.d_2 callback = ((c.e.a.a.h.m) this).b;
        Objects.requireNonNull(marker, "null reference");
        StopActivity.InfoWindowClickListener listener = (StopActivity.InfoWindowClickListener) callback;
        Objects.requireNonNull(listener);
        String title;
        try {
            // A RemoteException here or from H0 is rethrown as the unchecked i_2, so no reply is
            // written.
            title = marker.getTitle();
        } catch (RemoteException e) {
            throw new c.e.a.a.h.i.i_2(e);
        }
        // the user's own marker does not start navigation
        if (!title.equals(listener.activity.getString(R.string.i_am_here))) {
            LatLng latLng;
            try {
                latLng = marker.H0();
            } catch (RemoteException e) {
                throw new c.e.a.a.h.i.i_2(e);
            }
            Activity activity = listener.activity;
            // Coordinates use the default double formatting of Java. For example, latitude 12.5
            // and longitude 77.25 give q=12.5,77.25.
            String lat = String.valueOf(latLng.latitude);
            String lon = String.valueOf(latLng.longitude);
            Activity stopActivity = StopActivity.activeInstance;
            Objects.requireNonNull(activity);
            final Uri gmmIntentUri = Uri.parse("google.navigation:q=" + lat + "," + lon);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            // resolveActivity returns null when no installed activity in that package handles the
            // intent.
            if (mapIntent.resolveActivity(activity.getPackageManager()) != null)
                activity.startActivity(mapIntent);
            else {
                Toast.makeText(activity, "Please install Google Maps application", Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps")));
            }
        }
        // Every code-1 call reaches this point, including the own-marker case that does nothing.
        reply.writeNoException();
        return true;
    }
}
