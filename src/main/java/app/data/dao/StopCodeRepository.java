package app.data.dao;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import b.v.k;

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
     * Reassigns the shared static database on every call, so the last Context passed decides the
     * handle used by all tasks. The instance itself is created only once.
     */
    public static StopCodeRepository getInstance(Context context ){
        database = AppDatabase.getInstance(context);
        return InstanceHolder.INSTANCE;
    }

    public class LoadStopCodesTask extends AsyncTask<String, Void, List<StopCodeModel>> {

        @Override
        public List<StopCodeModel> doInBackground(String... params) {
            StopCodeDaoImpl daoImpl = (StopCodeDaoImpl) database.stopCodeDao();
            // No placeholders, hence the 0 argument. Rows come back in ascending srNumber order.
            b.v.h_2 query = b.v.h_2.P("SELECT * FROM StopCode ORDER BY srNumber ASC", 0);
            daoImpl.__db.b();
            Cursor cursor = b.v.m.b_2.b(daoImpl.__db, query, false, null);
            List<StopCodeModel> list;
            try {
                int srNumberIndex = b.h.b.f_2.w(cursor, "srNumber");
                int stationidIndex = b.h.b.f_2.w(cursor, "stationid");
                int stationnameIndex = b.h.b.f_2.w(cursor, "stationname");
                int stationcodeIndex = b.h.b.f_2.w(cursor, "stationcode");
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    StopCodeModel model = new StopCodeModel();
                    // Columns are read without isNull checks.
                    model.setSrNumber(cursor.getInt(srNumberIndex));
                    model.setStationid(cursor.getInt(stationidIndex));
                    model.setStationname(cursor.getString(stationnameIndex));
                    model.setStationcode(cursor.getString(stationcodeIndex));
                    list.add(model);
                }
            } finally {
                cursor.close();
                query.T();
            }
            return list;

        }
    }

    /**
     * stopCodes must not be null, because iterating null throws NullPointerException. An empty
     * list writes no rows.
     */
    public class InsertStopCodesTask extends AsyncTask<String, Void, Void> {

        public List<StopCodeModel> stopCodes = null;

        public InsertStopCodesTask(List<StopCodeModel> stopCodes) {
            this.stopCodes = stopCodes;
        }

        @Override
        public Void doInBackground(String... params) {
            StopCodeDaoImpl daoImpl = (StopCodeDaoImpl) database.stopCodeDao();
            List<StopCodeModel> stopCodeList = stopCodes;
            daoImpl.__db.b();
            daoImpl.__db.c();
            try {
                b.v.b_2<StopCodeModel> adapter = daoImpl.__insertionAdapterOfStopCodeModel;
                b.x.a.f.f_2 stmt = adapter.a();
                try {
                    // If any row throws, the loop stops, d(stmt) still runs, and the outer finally
                    // still runs before the exception propagates.
                    for (StopCodeModel stopCode : stopCodeList) {
                        adapter.e(stmt, stopCode);
                        stmt.E();
                    }
                } finally {
                    adapter.d(stmt);
                }
                daoImpl.__db.k();
            } finally {
                daoImpl.__db.f();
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
            daoImpl.__db.b();
            b.x.a.f.f_2 stmt = daoImpl.__preparedStmtOfDeleteAlllStops.a();
            daoImpl.__db.c();
            try {
                // On failure the statement goes to d(stmt) and the error is rethrown. On success
                // the cached statement's flag is reset below instead.
                stmt.N();
                daoImpl.__db.k();
            } catch (Throwable e) {
                daoImpl.__db.f();
                daoImpl.__preparedStmtOfDeleteAlllStops.d(stmt);
                throw e;
            }
            daoImpl.__db.f();
            // Release the shared statement if it is the cached one
            k deleteStatement = daoImpl.__preparedStmtOfDeleteAlllStops;
            if (stmt == deleteStatement.c) {
                deleteStatement.a.set(false);
            }
            return null;
        }
    }
}
