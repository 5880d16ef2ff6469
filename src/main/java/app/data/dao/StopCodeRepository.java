/*
 * Loads, bulk-inserts and clears StopCode rows on background threads by using StopCodeDaoImpl's
 * database, adapter and statement directly. getInstance stores the database in a static field that
 * every task reads, so it must be called before any task is created or run. Each task casts
 * database.stopCodeDao() to StopCodeDaoImpl and asserts it is off the main thread. Inserts and the
 * clear run inside transactions, so each one commits fully or not at all.
 */
package app.data.dao;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.draladex.commuter.api.bean.StopCodeModel;
import com.draladex.commuter.dbhelper.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class StopCodeRepository {

    public static AppDatabase database;


    public static class InstanceHolder{
        public static final StopCodeRepository INSTANCE = new StopCodeRepository();
    }

    /**
     * Every call overwrites the shared static database with the instance from this context, then
     * returns the same singleton.
     */
    public static StopCodeRepository getInstance(Context context ){
        database = AppDatabase.getInstance(context);
        return InstanceHolder.INSTANCE;
    }

    public class LoadStopCodesTask extends AsyncTask<String, Void, List<StopCodeModel>> {

        @Override
        public List<StopCodeModel> doInBackground(String... params) {
            StopCodeDaoImpl daoImpl = (StopCodeDaoImpl) database.stopCodeDao();
            // Returns every row with no filter or limit, ordered by srNumber from low to high.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StopCode ORDER BY srNumber ASC", 0);
            daoImpl.__db.assertNotMainThread();
            Cursor cursor = DBUtil.query(daoImpl.__db, query, false, null);
            List<StopCodeModel> list;
            try {
                int srNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "srNumber");
                int stationidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stationid");
                int stationnameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stationname");
                int stationcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stationcode");
                // The list is sized to the full row count; an empty table gives an empty list.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    StopCodeModel model = new StopCodeModel();
                    model.setSrNumber(cursor.getInt(srNumberIndex));
                    model.setStationid(cursor.getInt(stationidIndex));
                    model.setStationname(cursor.getString(stationnameIndex));
                    model.setStationcode(cursor.getString(stationcodeIndex));
                    list.add(model);
                }
            } finally {
                // Closing the cursor and releasing the pooled query happen even if mapping a row
                // throws.
                cursor.close();
                query.release();
            }
            return list;

        }
    }

    public class InsertStopCodesTask extends AsyncTask<String, Void, Void> {

        /**
         * Set only through the constructor; the String params passed to execute are ignored.
         */
        public List<StopCodeModel> stopCodes = null;

        public InsertStopCodesTask(List<StopCodeModel> stopCodes) {
            this.stopCodes = stopCodes;
        }

        @Override
        public Void doInBackground(String... params) {
            StopCodeDaoImpl daoImpl = (StopCodeDaoImpl) database.stopCodeDao();
            List<StopCodeModel> stopCodeList = stopCodes;
            daoImpl.__db.assertNotMainThread();
            daoImpl.__db.beginTransaction();
            try {
                androidx.room.EntityInsertionAdapter<StopCodeModel> adapter = daoImpl.__insertionAdapterOfStopCodeModel;
                // If any row throws, insert releases its statement and the outer finally still runs
                // before the exception propagates.
                adapter.insert(stopCodeList);
                daoImpl.__db.setTransactionSuccessful();
            } finally {
                daoImpl.__db.endTransaction();
            }
            return null;
        }
    }

    public class ClearStopCodesTask extends AsyncTask<Void, Void, Void> {

        public ClearStopCodesTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            StopCodeDaoImpl daoImpl = (StopCodeDaoImpl) database.stopCodeDao();
            daoImpl.__db.assertNotMainThread();
            // The shared statement is acquired before the transaction and must be released on both
            // the success and failure paths below.
            androidx.sqlite.db.SupportSQLiteStatement stmt = daoImpl.__preparedStmtOfDeleteAlllStops.acquire();
            daoImpl.__db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                daoImpl.__db.setTransactionSuccessful();
            } catch (Throwable e) {
                daoImpl.__db.endTransaction();
                daoImpl.__preparedStmtOfDeleteAlllStops.release(stmt);
                throw e;
            }
            // On success the transaction is committed here, and then the statement is released.
            daoImpl.__db.endTransaction();
            // Release the shared statement if it is the cached one
            SharedSQLiteStatement deleteStatement = daoImpl.__preparedStmtOfDeleteAlllStops;
            deleteStatement.release(stmt);
            return null;
        }
    }
}
