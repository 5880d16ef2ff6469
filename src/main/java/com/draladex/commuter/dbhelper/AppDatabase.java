package com.draladex.commuter.dbhelper;

import android.content.Context;

import app.data.dao.FavouriteDao;
import app.data.dao.RecentDao;
import app.data.dao.StopCodeDao;

import b.v.f_2;

public abstract class AppDatabase extends f_2 {

    public static AppDatabase INSTANCE;

    public abstract StopCodeDao stopCodeDao();

    public abstract RecentDao recentStationDao();

    public abstract FavouriteDao favouriteDao();

    /**
     * Returns the one shared instance, built on the first call with the file name "CTU_USER".
     * Later calls ignore the context passed.
     */
    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            f_2.a_2 builder = b.h.b.f_2.s(context, AppDatabase.class, "CTU_USER");
            builder.g = 2;
            INSTANCE = (AppDatabase) builder.a();
        }
        return INSTANCE;
    }
}
