/*
 * A process-wide Room database stored in a file named CTU_USER and exposing three DAOs;
 * getInstance builds it on the first call, and every later call returns that same object.
 */
package com.draladex.commuter.dbhelper;

import android.content.Context;

import app.data.dao.FavouriteDao;
import app.data.dao.RecentDao;
import app.data.dao.StopCodeDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public static AppDatabase INSTANCE;

    public abstract StopCodeDao stopCodeDao();

    public abstract RecentDao recentStationDao();

    public abstract FavouriteDao favouriteDao();

    /**
     * This is synchronized so that two threads cannot both see null and build two databases; only
     * the context from the first call is used.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "CTU_USER");
            // TRUNCATE fixes the rollback-journal mode instead of letting Room pick write-ahead
            // logging automatically.
            builder.setJournalMode(JournalMode.TRUNCATE);
            INSTANCE = builder.build();
        }
        return INSTANCE;
    }
}
