package com.draladex.commuter.dbhelper;

import android.util.Log;

import b.v.f_2;

import com.draladex.commuter.MyApplication;

public abstract class PrepopulateDatabase extends f_2 {

    /**
     * Sets status to 0 on rows whose depotname is the text '0'. There is no schema change.
     */
    public static final b.v.l.a_2 MIGRATION_2_3 = new b.v.l.a_2(2, 3) {
        @Override
        public void a(b.x.a.b_2 database) {
            Log.d("db_migration", "migration from 2 to 3");

            ((b.x.a.f.a_2) database).c.execSQL("UPDATE ContactusMaster SET status = 0 WHERE depotname='0'");

        }
    };

    /**
     * Only logs, which still gives a step from version 3 to 4.
     */
    public static final b.v.l.a_2 MIGRATION_3_4 = new b.v.l.a_2(3, 4) {
        @Override
        public void a(b.x.a.b_2 database) {
            Log.d("db_migration", "migration from 3 to 4");
        }
    };

    public static final b.v.l.a_2 MIGRATION_4_5 = new b.v.l.a_2(4, 5) {
        @Override
        public void a(b.x.a.b_2 database) {
            Log.d("db_migration", "migration from 4 to 5");

            // Deletes a separate database file by name through the application.
            MyApplication.getInstance().deleteDatabase("APSRTC_1.sqlite");
        }
    };
}
