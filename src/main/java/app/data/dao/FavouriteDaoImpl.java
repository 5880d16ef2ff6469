/*
 * Holds the Room database and four reusable SQL statements on the FavouriteMaster table, which
 * FavouriteRepository's tasks acquire, bind, run and release. SharedSQLiteStatement compiles each
 * query from createQuery, and release lets the next acquire reuse the compiled statement.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FavouriteDaoImpl implements FavouriteDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteByFromLocationAndToNameQuery;
    public final SharedSQLiteStatement deleteByFromLocationNameQuery;
    public final SharedSQLiteStatement deleteByFromToLocationQuery;
    public final SharedSQLiteStatement insertFavouriteQuery;

    public FavouriteDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteByFromToLocationQuery = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM FavouriteMaster WHERE fromLocationId = ? AND toLocationId = ?";
            }
        };
        this.deleteByFromLocationNameQuery = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM FavouriteMaster WHERE fromLocationId = ? AND fromLocationName = ?";
            }
        };
        this.deleteByFromLocationAndToNameQuery = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM FavouriteMaster WHERE fromLocationId = ? AND fromLocationName = ? AND toLocationId = ?";
            }
        };
        // The subquery finds the id of a row equal in all eight fields. INSERT OR REPLACE with
        // that id overwrites the row instead of adding a copy. A NULL bound to any subquery
        // parameter never equals anything, so such a favourite finds no existing id, and the
        // subquery yields NULL.
        this.insertFavouriteQuery = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO FavouriteMaster (id, deviceId, favouritesTypeId, serviceType, routeNo, fromLocationName, toLocationName, fromLocationId, toLocationId, createdon, modifiedon) VALUES ((SELECT id from FavouriteMaster WHERE deviceId=? AND favouritesTypeId=? AND serviceType=? AND routeNo=? AND fromLocationName=? AND toLocationName=? AND fromLocationId=? AND toLocationId=?),?,?, ?, ?, ?,?,?,?, ?,?)";
            }
        };
    }
}
