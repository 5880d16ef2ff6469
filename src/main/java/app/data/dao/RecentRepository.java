/*
 * Saves and reads recent station searches on background threads by working directly with the
 * internals of Room's generated DAO. Each task gets the DAO from the static database field, casts
 * it to RecentDaoImpl, and uses its database and statements rather than calling DAO methods.
 * SaveRecentTask binds one RecentSearch2 into the DAO's shared insert statement inside a
 * transaction. LoadRecentTask reads the five newest RecentDataMaster rows for one recent type.
 * Both tasks assert they are off the main thread, so they must run through AsyncTask execution and
 * only after database has been assigned.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.AsyncTask;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.draladex.commuter.dbhelper.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class RecentRepository {
    /**
     * Nothing in this class assigns this field, so it must be set before any task runs; otherwise
     * the recentStationDao() calls fail.
     */
    public static AppDatabase database;


    /**
     * The JVM creates INSTANCE when this holder class is first initialized, so the singleton is
     * built lazily and only once.
     */
    public static class InstanceHolder {
        public static final RecentRepository INSTANCE = new RecentRepository();
    }

    /**
     * Because this is an inner class, a new task needs a RecentRepository instance, normally
     * InstanceHolder.INSTANCE.
     */
    public class SaveRecentTask extends AsyncTask<Void, Void, Long> {

        public RecentSearch2 item;

        public SaveRecentTask(RecentSearch2 item) {
            this.item = item;
        }

        @Override
        public Long doInBackground(Void... voids) {
            // A null item skips all database work, and doInBackground returns null instead of a
            // row id.
            if (item != null) {
                RecentDaoImpl daoImpl = (RecentDaoImpl) database.recentStationDao();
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
                // Room throws here if the task runs on the main thread, before a statement is
                // acquired.
                daoImpl.database.assertNotMainThread();
                androidx.sqlite.db.SupportSQLiteStatement stmt = daoImpl.insertOrReplaceRecentQuery.acquire();
                // Bind the 17 parameters of the shared insert-or-replace statement
                stmt.bindLong(1, deviceId);
                // Positions 1 to 7 and 8 to 17 both bind deviceId, recentType and the two station
                // ids, in different orders; the order must match the placeholders of the DAO's
                // query.
                stmt.bindLong(2, recentType);
                if (serviceNo == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, serviceNo);
                }
                if (fromStationName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, fromStationName);
                }
                if (toStationName == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, toStationName);
                }
                stmt.bindLong(6, fromStationId);
                stmt.bindLong(7, toStationId);
                stmt.bindLong(8, recentType);
                stmt.bindLong(9, deviceId);
                stmt.bindLong(10, fromStationId);
                stmt.bindLong(11, toStationId);
                if (fromStationName == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, fromStationName);
                }
                if (serviceNo == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, serviceNo);
                }
                if (servicetypeId == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, servicetypeId);
                }
                if (toStationName == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, toStationName);
                }
                if (createdon == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, createdon);
                }
                if (modifiedon == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, modifiedon);
                }
                // Running the insert inside a transaction means it commits only when
                // setTransactionSuccessful is reached.
                daoImpl.database.beginTransaction();
                long rowId;
                try {
                    // Returns the SQLite row id of the row that was written, which becomes the
                    // task's result.
                    rowId = stmt.executeInsert();
                    daoImpl.database.setTransactionSuccessful();
                } finally {
                    // If executeInsert throws, ending the transaction without marking it
                    // successful rolls it back; the statement is still released before the
                    // exception propagates.
                    daoImpl.database.endTransaction();
                    // Release the shared statement if it is the cached one
                    SharedSQLiteStatement insertStatement = daoImpl.insertOrReplaceRecentQuery;
                    insertStatement.release(stmt);
                }
                return rowId;
            }
            return null;
        }
    }

    /**
     * params[0] is the recent type to filter by; calling with no parameters throws
     * ArrayIndexOutOfBoundsException.
     */
    public class LoadRecentTask extends AsyncTask<Integer, Void, List<RecentSearch2>> {

        @Override
        public List<RecentSearch2> doInBackground(Integer... params) {
            RecentDaoImpl daoImpl = (RecentDaoImpl) database.recentStationDao();
            int recentType = params[0];
            // createdon is compared as text, so newest-first order holds only if the stored
            // strings sort in chronological order. LIMIT 5 caps the list, so for example eight
            // matching rows give the five with the largest createdon.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RecentDataMaster WHERE recentType=? ORDER BY createdon DESC LIMIT 5",
                    1);
            query.bindLong(1, recentType);
            daoImpl.database.assertNotMainThread();
            // The false argument asks for no cancellation signal; the cursor must be closed in the
            // finally block below.
            Cursor cursor = DBUtil.query(daoImpl.database, query, false, null);
            List<RecentSearch2> list;
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int recentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recentType");
                int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
                int fromStationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromStationID");
                int toStationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toStationID");
                int fromStationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromStationName");
                int serviceNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serviceNo");
                int servicetypeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "servicetypeId");
                int toStationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toStationName");
                int createdonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdon");
                int modifiedonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedon");
                // Sized from the row count, at most five; an empty result gives an empty list
                // rather than null.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    RecentSearch2 item = new RecentSearch2();
                    // SQL NULL in a numeric column becomes a null Integer, not zero.
                    item.id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                    item.recentType = cursor.isNull(recentTypeIndex) ? null : Integer.valueOf(cursor.getInt(recentTypeIndex));
                    item.deviceId = cursor.isNull(deviceIdIndex) ? null : Integer.valueOf(cursor.getInt(deviceIdIndex));
                    item.fromStationID = cursor.isNull(fromStationIdIndex) ? null : Integer.valueOf(cursor.getInt(fromStationIdIndex));
                    item.toStationID = cursor.isNull(toStationIdIndex) ? null : Integer.valueOf(cursor.getInt(toStationIdIndex));
                    // For a NULL text column, Android's getString returns null, so the string
                    // fields can be null.
                    item.fromStationName = cursor.getString(fromStationNameIndex);
                    item.serviceNo = cursor.getString(serviceNoIndex);
                    item.servicetypeId = cursor.getString(servicetypeIdIndex);
                    item.toStationName = cursor.getString(toStationNameIndex);
                    item.createdon = cursor.getString(createdonIndex);
                    item.modifiedon = cursor.getString(modifiedonIndex);
                    list.add(item);
                }
            } finally {
                // The cursor is closed and the pooled query released even when a column lookup
                // throws.
                cursor.close();
                query.release();
            }
            return list;

        }
    }


}
