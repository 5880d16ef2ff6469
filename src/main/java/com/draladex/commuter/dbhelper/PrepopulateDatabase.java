/*
 * Three Room migrations held as static objects for a database whose versions run from 2 to 5. Room
 * runs one only when it is registered with a builder, and it applies them in version order.
 */
package com.draladex.commuter.dbhelper;

import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.draladex.commuter.MyApplication;

public abstract class PrepopulateDatabase extends RoomDatabase {

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("db_migration", "migration from 2 to 3");

            // Only rows whose depotname is the text '0' get status 0; the step throws if
            // ContactusMaster does not exist.
            database.execSQL("UPDATE ContactusMaster SET status = 0 WHERE depotname='0'");

        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // This step only logs, yet registering it still gives Room a path from version 3 to 4.
            Log.d("db_migration", "migration from 3 to 4");
        }
    };

    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("db_migration", "migration from 4 to 5");

            // This deletes a separate database file through the application context instead of
            // changing tables in the database being migrated.
            MyApplication.getInstance().deleteDatabase("APSRTC_1.sqlite");
        }
    };
}
