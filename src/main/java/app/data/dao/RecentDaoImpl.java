/*
 * Holds the Room database and one reusable insert-or-replace statement for RecentDataMaster. The
 * subquery's seven parameters find a row with the same device, type, service number and stations
 * whose servicetypeId is '0'. Its id makes REPLACE overwrite that row, and parameters 8 to 17 fill
 * the other ten columns.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RecentDaoImpl implements RecentDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement insertOrReplaceRecentQuery;

    public RecentDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        new AtomicBoolean(false);
        this.insertOrReplaceRecentQuery = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO RecentDataMaster (id, recentType, deviceId, fromStationID, toStationID, fromStationName, serviceno, servicetypeId, toStationName,createdon, modifiedon) VALUES ((SELECT id from RecentDataMaster WHERE deviceId=? AND recentType=? AND servicetypeId='0' AND serviceno=? AND fromStationName=? AND toStationName=? AND fromStationID=? AND toStationID=?),?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            }
        };
    }
}
