package app.data.dao;

import android.database.Cursor;
import android.os.AsyncTask;

import b.v.k;

import com.draladex.commuter.dbhelper.AppDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The static database must be assigned before any task runs, because both tasks read it without a
 * null check.
 */
public class RecentRepository {
    public static AppDatabase database;


    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first used.
     */
    public static class InstanceHolder {
        public static final RecentRepository INSTANCE = new RecentRepository();
    }

    /**
     * Inner class, so each task needs an enclosing RecentRepository instance.
     */
    public class SaveRecentTask extends AsyncTask<Void, Void, Long> {

        public RecentSearch2 item;

        public SaveRecentTask(RecentSearch2 item) {
            this.item = item;
        }

        @Override
        public Long doInBackground(Void... voids) {
            // A null item never touches the database, and the task result is null instead of a row
            // id.
            if (item != null) {
                RecentDataDaoImpl daoImpl = (RecentDataDaoImpl) database.recentStationDao();
                // These four fields are unboxed into int here, so a null in any of them throws
                // NullPointerException before anything is bound.
                int deviceId = item.deviceId;
                int recentType = item.recentType;
                int fromStationId = item.fromStationID;
                int toStationId = item.toStationID;
                String servicetypeId = item.servicetypeId;
                String serviceNo = item.serviceNo;
                String fromStationName = item.fromStationName;
                String toStationName = item.toStationName;
                String createdon = item.createdon;
                String modifiedon = item.modifiedon;
                daoImpl.__db.b();
                b.x.a.f.f_2 stmt = daoImpl.__preparedStmtOfInsertOrReplaceRecent.a();
                // Bind the 17 parameters of the shared insert-or-replace statement
                stmt.b.bindLong(1, deviceId);
                stmt.b.bindLong(2, recentType);
                // Null strings go through bindNull because Android's bindString rejects a null
                // value with IllegalArgumentException.
                if (serviceNo == null) {
                    stmt.b.bindNull(3);
                } else {
                    stmt.b.bindString(3, serviceNo);
                }
                if (fromStationName == null) {
                    stmt.b.bindNull(4);
                } else {
                    stmt.b.bindString(4, fromStationName);
                }
                if (toStationName == null) {
                    stmt.b.bindNull(5);
                } else {
                    stmt.b.bindString(5, toStationName);
                }
                stmt.b.bindLong(6, fromStationId);
                stmt.b.bindLong(7, toStationId);
                // Parameters 8 to 15 repeat values from 1 to 7 in a different order (recentType
                // and deviceId swap places), so each index must match the placeholder order of the
                // shared statement's SQL.
                stmt.b.bindLong(8, recentType);
                stmt.b.bindLong(9, deviceId);
                stmt.b.bindLong(10, fromStationId);
                stmt.b.bindLong(11, toStationId);
                if (fromStationName == null) {
                    stmt.b.bindNull(12);
                } else {
                    stmt.b.bindString(12, fromStationName);
                }
                if (serviceNo == null) {
                    stmt.b.bindNull(13);
                } else {
                    stmt.b.bindString(13, serviceNo);
                }
                if (servicetypeId == null) {
                    stmt.b.bindNull(14);
                } else {
                    stmt.b.bindString(14, servicetypeId);
                }
                if (toStationName == null) {
                    stmt.b.bindNull(15);
                } else {
                    stmt.b.bindString(15, toStationName);
                }
                if (createdon == null) {
                    stmt.b.bindNull(16);
                } else {
                    stmt.b.bindString(16, createdon);
                }
                if (modifiedon == null) {
                    stmt.b.bindNull(17);
                } else {
                    stmt.b.bindString(17, modifiedon);
                }
                daoImpl.__db.c();
                long rowId;
                try {
                    // If this throws, the finally block still runs and the exception leaves
                    // doInBackground without a row id.
                    rowId = stmt.E();
                    daoImpl.__db.k();
                } finally {
                    daoImpl.__db.f();
                    // Release the shared statement if it is the cached one
                    k insertStatement = daoImpl.__preparedStmtOfInsertOrReplaceRecent;
                    if (stmt == insertStatement.c) {
                        insertStatement.a.set(false);
                    }
                }
                return rowId;
            }
            return null;
        }
    }

    public class LoadRecentTask extends AsyncTask<Integer, Void, List<RecentSearch2>> {

        @Override
        public List<RecentSearch2> doInBackground(Integer... params) {
            RecentDataDaoImpl daoImpl = (RecentDataDaoImpl) database.recentStationDao();
            // Needs at least one argument. An empty call throws ArrayIndexOutOfBoundsException,
            // and a null first argument throws NullPointerException on unboxing.
            int recentType = params[0];
            // Returns at most five rows of one recentType, newest createdon first. The single
            // placeholder is bound just below.
            b.v.h_2 query = b.v.h_2.P("SELECT * FROM RecentDataMaster WHERE recentType=? ORDER BY createdon DESC LIMIT 5",
                    1);
            query.Q(1, recentType);
            daoImpl.__db.b();
            Cursor cursor = b.v.m.b_2.b(daoImpl.__db, query, false, null);
            List<RecentSearch2> list;
            try {
                int idIndex = b.h.b.f_2.w(cursor, "id");
                int recentTypeIndex = b.h.b.f_2.w(cursor, "recentType");
                int deviceIdIndex = b.h.b.f_2.w(cursor, "deviceId");
                int fromStationIdIndex = b.h.b.f_2.w(cursor, "fromStationID");
                int toStationIdIndex = b.h.b.f_2.w(cursor, "toStationID");
                int fromStationNameIndex = b.h.b.f_2.w(cursor, "fromStationName");
                int serviceNoIndex = b.h.b.f_2.w(cursor, "serviceNo");
                int servicetypeIdIndex = b.h.b.f_2.w(cursor, "servicetypeId");
                int toStationNameIndex = b.h.b.f_2.w(cursor, "toStationName");
                int createdonIndex = b.h.b.f_2.w(cursor, "createdon");
                int modifiedonIndex = b.h.b.f_2.w(cursor, "modifiedon");
                // Sized from the row count. An empty result gives an empty list, never null.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    RecentSearch2 item = new RecentSearch2();
                    // Nullable integer columns become null fields rather than 0.
                    item.id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                    item.recentType = cursor.isNull(recentTypeIndex) ? null : Integer.valueOf(cursor.getInt(recentTypeIndex));
                    item.deviceId = cursor.isNull(deviceIdIndex) ? null : Integer.valueOf(cursor.getInt(deviceIdIndex));
                    item.fromStationID = cursor.isNull(fromStationIdIndex) ? null : Integer.valueOf(cursor.getInt(fromStationIdIndex));
                    item.toStationID = cursor.isNull(toStationIdIndex) ? null : Integer.valueOf(cursor.getInt(toStationIdIndex));
                    item.fromStationName = cursor.getString(fromStationNameIndex);
                    item.serviceNo = cursor.getString(serviceNoIndex);
                    item.servicetypeId = cursor.getString(servicetypeIdIndex);
                    item.toStationName = cursor.getString(toStationNameIndex);
                    item.createdon = cursor.getString(createdonIndex);
                    item.modifiedon = cursor.getString(modifiedonIndex);
                    list.add(item);
                }
            } finally {
                // The cursor is closed and the query released even when a column lookup or read
                // throws.
                cursor.close();
                query.T();
            }
            return list;

        }
    }


}
