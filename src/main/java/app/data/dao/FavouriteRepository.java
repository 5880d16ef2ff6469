/*
 * Stores and reads favourite trips in the Room database held by AppDatabase. Each public method
 * starts a fresh AsyncTask and blocks its caller in get() until the result arrives. An
 * interruption or an exception from the task becomes a fixed fallback value. The tasks cast the
 * DAO to FavouriteDaoImpl to reach its shared statements, bind parameters in the order the SQL
 * expects, and wrap writes in a transaction. getInstance must run first, because it sets the
 * static database that every task reads.
 */
package app.data.dao;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.draladex.commuter.api.bean.FavouriteMaster;
import com.draladex.commuter.dbhelper.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class FavouriteRepository {

    /**
     * Shared by all tasks; each getInstance call replaces it with what AppDatabase.getInstance
     * returns for the given context.
     */
    public static AppDatabase database;

    public static class RepositoryHolder {
        public static final FavouriteRepository instance = new FavouriteRepository();
    }

    /**
     * RepositoryHolder is loaded on first use, so the one instance is created lazily and once,
     * while the database field is refreshed on every call.
     */
    public static FavouriteRepository getInstance(Context application) {
        database = AppDatabase.getInstance(application);
        return RepositoryHolder.instance;
    }

    /**
     * Returns the row id from executeInsert. If the task throws, get() wraps the error in
     * ExecutionException. That, or an interrupt during the wait, is printed and gives -1.
     */
    public long insertFavourite(FavouriteMaster favouriteMaster) {
        AsyncTask<Void, Void, Long> asyncTask = new InsertFavouriteTask(favouriteMaster).execute();
        try {
            long result = asyncTask.get();
            return result;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * An AsyncTask can be executed only once, so insertFavourite builds a new task per call and
     * keeps the favourite in a field for doInBackground.
     */
    public class InsertFavouriteTask extends AsyncTask<Void, Void, Long> {
        public FavouriteMaster favouriteMaster;

        public InsertFavouriteTask(FavouriteMaster favouriteMaster) {
            this.favouriteMaster = favouriteMaster;
        }

        /**
         * Returns null when no favourite was given, and the row id otherwise. Each string is bound
         * as NULL when absent, because bindString does not accept null.
         */
        @Override
        public Long doInBackground(Void... voids) {
            Long i = null;
            if (favouriteMaster != null) {
                FavouriteDaoImpl dao = (FavouriteDaoImpl) database.favouriteDao();
                int deviceId = favouriteMaster.getDeviceID();
                int favouritesTypeId = favouriteMaster.getFavouritesTypeID();
                int fromLocationId = favouriteMaster.getFromLocationId();
                int toLocationId = favouriteMaster.getToLocationId();
                String serviceType = favouriteMaster.getServiceType();
                String serviceno = favouriteMaster.getServiceno();
                String fromLocationName = favouriteMaster.getFromLocationName();
                String toLocationName = favouriteMaster.getToLocationName();
                String createdon = favouriteMaster.getCreatedon();
                String modifiedon = favouriteMaster.getModifiedon();
                // Throws on the main thread. Started through execute, doInBackground runs on the
                // AsyncTask worker, so the check passes.
                dao.database.assertNotMainThread();
                // acquire hands out the shared compiled statement, or a new one if it is in use.
                // The finally below returns it through release.
                SupportSQLiteStatement statement = dao.insertFavouriteQuery.acquire();
                // parameters 1 to 8 look up an existing id, 9 to 18 are the inserted values
                statement.bindLong(1, deviceId);
                statement.bindLong(2, favouritesTypeId);
                if (serviceType == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, serviceType);
                }
                if (serviceno == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, serviceno);
                }
                if (fromLocationName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, fromLocationName);
                }
                if (toLocationName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, toLocationName);
                }
                statement.bindLong(7, fromLocationId);
                statement.bindLong(8, toLocationId);
                statement.bindLong(9, deviceId);
                statement.bindLong(10, favouritesTypeId);
                if (serviceType == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, serviceType);
                }
                if (serviceno == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, serviceno);
                }
                if (fromLocationName == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, fromLocationName);
                }
                if (toLocationName == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, toLocationName);
                }
                statement.bindLong(15, fromLocationId);
                statement.bindLong(16, toLocationId);
                if (createdon == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, createdon);
                }
                if (modifiedon == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, modifiedon);
                }
                // The transaction commits only if setTransactionSuccessful runs. If executeInsert
                // throws, endTransaction in the finally rolls back and the statement is still
                // released. The error then reaches get() as ExecutionException.
                dao.database.beginTransaction();
                long rowId;
                try {
                    rowId = statement.executeInsert();
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                    SharedSQLiteStatement query = dao.insertFavouriteQuery;
                    query.release(statement);
                }
                i = rowId;
            }

            return i;
        }
    }

    /**
     * Returns the number of favourites deleted for the pair of location ids. A failure in the task
     * or an interrupt is printed and reported as 0, the same as no match.
     */
    public int deleteByFromToLocation(String fromLocationId, String toLocationId){
        AsyncTask<String, Void, Integer> asyncTask = new DeleteByFromToIdTask().execute(fromLocationId,toLocationId);
        try {
            int result = asyncTask.get();
            return result;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return 0;
    }



    /**
     * Expects exactly two strings, the from id and then the to id; fewer raise
     * ArrayIndexOutOfBoundsException inside the task. A null id binds NULL, which matches no row,
     * so 0 rows go.
     */
    public class DeleteByFromToIdTask extends AsyncTask<String, Void, Integer> {
        public DeleteByFromToIdTask(){

        }
        @Override
        public Integer doInBackground(String... strings) {
            FavouriteDaoImpl dao = (FavouriteDaoImpl) database.favouriteDao();
            String fromLocationId = strings[0];
            String toLocationId = strings[1];
            dao.database.assertNotMainThread();
            SupportSQLiteStatement statement = dao.deleteByFromToLocationQuery.acquire();
            if (fromLocationId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, fromLocationId);
            }
            if (toLocationId == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, toLocationId);
            }
            dao.database.beginTransaction();
            int rows;
            try {
                rows = statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } catch (Throwable e) {
                dao.database.endTransaction();
                dao.deleteByFromToLocationQuery.release(statement);
                throw e;
            }
            dao.database.endTransaction();
            SharedSQLiteStatement query = dao.deleteByFromToLocationQuery;
            query.release(statement);
            return rows;
        }
    }

    /**
     * Expects three strings: the from location id, the from location name and the to location id,
     * matching the placeholders of deleteByFromLocationAndToNameQuery. Returns the number of rows
     * deleted, and rolls back on error as the two-id task does.
     */
    public class DeleteByFromIdNameToIdTask extends AsyncTask<String, Void, Integer> {
        public DeleteByFromIdNameToIdTask(){

        }
        @Override
        public Integer doInBackground(String... strings) {
            FavouriteDaoImpl dao = (FavouriteDaoImpl) database.favouriteDao();
            String fromLocationId = strings[0];
            String fromLocationName = strings[1];
            String toLocationId = strings[2];
            dao.database.assertNotMainThread();
            SupportSQLiteStatement statement = dao.deleteByFromLocationAndToNameQuery.acquire();
            if (fromLocationId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, fromLocationId);
            }
            if (fromLocationName == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, fromLocationName);
            }
            if (toLocationId == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, toLocationId);
            }
            dao.database.beginTransaction();
            int rows;
            try {
                rows = statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } catch (Throwable e) {
                dao.database.endTransaction();
                dao.deleteByFromLocationAndToNameQuery.release(statement);
                throw e;
            }
            dao.database.endTransaction();
            SharedSQLiteStatement query = dao.deleteByFromLocationAndToNameQuery;
            query.release(statement);
            return rows;
        }
    }

    /**
     * Expects the from location id and name, and deletes every favourite starting there, whatever
     * its destination. Returns the number of rows deleted.
     */
    public class DeleteByFromIdNameTask extends AsyncTask<String, Void, Integer> {
        public DeleteByFromIdNameTask(){

        }

        @Override
        public Integer doInBackground(String... strings) {
            FavouriteDaoImpl dao = (FavouriteDaoImpl) database.favouriteDao();
            String fromLocationId = strings[0];
            String fromLocationName = strings[1];
            dao.database.assertNotMainThread();
            SupportSQLiteStatement statement = dao.deleteByFromLocationNameQuery.acquire();
            if (fromLocationId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, fromLocationId);
            }
            if (fromLocationName == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, fromLocationName);
            }
            dao.database.beginTransaction();
            int rows;
            try {
                rows = statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } catch (Throwable e) {
                dao.database.endTransaction();
                dao.deleteByFromLocationNameQuery.release(statement);
                throw e;
            }
            dao.database.endTransaction();
            SharedSQLiteStatement query = dao.deleteByFromLocationNameQuery;
            query.release(statement);
            return rows;
        }
    }

    /**
     * Returns the device's favourites of one type, newest createdon first. The list is empty when
     * nothing matches, and null when the task fails or the wait is interrupted.
     */
    public List<FavouriteMaster> getFavourites(int deviceID, int favouritesTypeID) {
        Integer[] params = {deviceID, favouritesTypeID};
        AsyncTask<Integer, Void, List<FavouriteMaster>> asyncTask = new FetchFavouritesTask().execute(params);
        try {
            List<FavouriteMaster> result = asyncTask.get();
            return result;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Expects deviceId, then favouritesTypeId. Both are unboxed to int, so a null element throws
     * inside the task.
     */
    public class FetchFavouritesTask extends AsyncTask<Integer, Void, List<FavouriteMaster>> {
        public FetchFavouritesTask() {
        }

        @Override
        public List<FavouriteMaster> doInBackground(Integer... integer) {
            FavouriteDaoImpl dao = (FavouriteDaoImpl) database.favouriteDao();
            int deviceId = integer[0];
            int favouritesTypeId = integer[1];
            // The 2 is the placeholder count. acquire takes a pooled query object, which release
            // in the finally returns.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FavouriteMaster WHERE deviceID=? AND favouritesTypeID = ? ORDER BY FavouriteMaster.createdon DESC",
                    2);
            query.bindLong(1, deviceId);
            query.bindLong(2, favouritesTypeId);
            dao.database.assertNotMainThread();
            // false asks DBUtil not to copy the cursor into memory, and null means no cancellation
            // signal.
            Cursor cursor = DBUtil.query(dao.database, query, false, null);
            ArrayList<FavouriteMaster> list;
            try {
                // Each lookup throws IllegalArgumentException if the result lacks that column, so
                // renaming a FavouriteMaster column breaks this mapping at run time.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceID");
                int favouritesTypeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favouritesTypeID");
                int fromLocationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromLocationId");
                int toLocationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toLocationId");
                int serviceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serviceType");
                int routeNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "routeNo");
                int fromLocationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromLocationName");
                int toLocationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toLocationName");
                int createdonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdon");
                int modifiedonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedon");
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    FavouriteMaster favouriteMaster = new FavouriteMaster();
                    favouriteMaster.setId(cursor.getInt(idIndex));
                    // Nullable integer columns map to null, not 0.
                    favouriteMaster.setDeviceID(cursor.isNull(deviceIdIndex) ? null : Integer.valueOf(cursor.getInt(deviceIdIndex)));
                    favouriteMaster.setFavouritesTypeID(cursor.isNull(favouritesTypeIdIndex) ? null : Integer.valueOf(cursor.getInt(favouritesTypeIdIndex)));
                    favouriteMaster.setFromLocationId(cursor.isNull(fromLocationIdIndex) ? null : Integer.valueOf(cursor.getInt(fromLocationIdIndex)));
                    favouriteMaster.setToLocationId(cursor.isNull(toLocationIdIndex) ? null : Integer.valueOf(cursor.getInt(toLocationIdIndex)));
                    favouriteMaster.setServiceType(cursor.getString(serviceTypeIndex));
                    // routeNo is read into serviceno, the reverse of the insert, which writes
                    // serviceno into the routeNo column.
                    favouriteMaster.setServiceno(cursor.getString(routeNoIndex));
                    favouriteMaster.setFromLocationName(cursor.getString(fromLocationNameIndex));
                    favouriteMaster.setToLocationName(cursor.getString(toLocationNameIndex));
                    favouriteMaster.setCreatedon(cursor.getString(createdonIndex));
                    favouriteMaster.setModifiedon(cursor.getString(modifiedonIndex));
                    list.add(favouriteMaster);
                }
            } finally {
                // Closing and releasing in finally keep the cursor and pooled query from leaking
                // when a column lookup or read throws.
                cursor.close();
                query.release();
            }
            return list;
        }


    }

    /**
     * Counts stored favourites equal to the given one in all eight identifying fields. Returns 0
     * for a null favourite, for no match, and when the task fails or the wait is interrupted.
     */
    public int countFavourites(FavouriteMaster favouriteMaster) {
        AsyncTask<Void, Void, Integer> asyncTask = new CountFavouritesTask(favouriteMaster).execute();
        try {
            int result = asyncTask.get();
            return result;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public class CountFavouritesTask extends AsyncTask<Void, Void, Integer> {
        public FavouriteMaster favouriteMaster;

        public CountFavouritesTask(FavouriteMaster favouriteMaster) {
            this.favouriteMaster = favouriteMaster;
        }

        @Override
        public Integer doInBackground(Void... voids) {
            int i = 0;
            if (favouriteMaster != null) {
                FavouriteDaoImpl dao = (FavouriteDaoImpl) database.favouriteDao();
                int deviceId = favouriteMaster.getDeviceID();
                int favouritesTypeId = favouriteMaster.getFavouritesTypeID();
                int fromLocationId = favouriteMaster.getFromLocationId();
                int toLocationId = favouriteMaster.getToLocationId();
                String serviceType = favouriteMaster.getServiceType();
                String serviceno = favouriteMaster.getServiceno();
                String fromLocationName = favouriteMaster.getFromLocationName();
                String toLocationName = favouriteMaster.getToLocationName();
                // Uses the same eight conditions as the lookup in insertFavouriteQuery, so a count
                // above 0 means an insert would overwrite rather than add. Because = never matches
                // NULL, a favourite with a null service type, route or name always counts 0.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) from FavouriteMaster WHERE deviceId=? AND favouritesTypeId=? AND serviceType=? AND routeNo=? AND fromLocationName=? AND toLocationName=? AND fromLocationId=? AND toLocationId=?",
                        8);
                query.bindLong(1, deviceId);
                query.bindLong(2, favouritesTypeId);
                if (serviceType == null) {
                    query.bindNull(3);
                } else {
                    query.bindString(3, serviceType);
                }
                if (serviceno == null) {
                    query.bindNull(4);
                } else {
                    query.bindString(4, serviceno);
                }
                if (fromLocationName == null) {
                    query.bindNull(5);
                } else {
                    query.bindString(5, fromLocationName);
                }
                if (toLocationName == null) {
                    query.bindNull(6);
                } else {
                    query.bindString(6, toLocationName);
                }
                query.bindLong(7, fromLocationId);
                query.bindLong(8, toLocationId);
                dao.database.assertNotMainThread();
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    // COUNT returns one row, so moveToFirst succeeds; the 0 covers an empty
                    // cursor.
                    i = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            return i;
        }
    }
}
