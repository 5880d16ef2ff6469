/*
 * Room-style DAO that holds a prepared insert adapter and a delete statement for the StopCode
 * table, both bound to one RoomDatabase. StopCodeRepository's tasks read these public fields and
 * run them directly.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.draladex.commuter.api.bean.StopCodeModel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StopCodeDaoImpl implements StopCodeDao {
  public final androidx.room.RoomDatabase __db;

  public final androidx.room.EntityInsertionAdapter<StopCodeModel> __insertionAdapterOfStopCodeModel;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAlllStops;

  public StopCodeDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStopCodeModel = new androidx.room.EntityInsertionAdapter<StopCodeModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a srNumber of 0 into NULL. OR REPLACE makes a conflicting row overwrite the
        // existing one instead of failing.
        return "INSERT OR REPLACE INTO `StopCode` (`srNumber`,`stationid`,`stationname`,`stationcode`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, StopCodeModel value) {
        // Bind order must match the column list: srNumber, stationid, stationname, stationcode.
        stmt.bindLong(1, value.getSrNumber());
        stmt.bindLong(2, value.getStationid());
        if (value.getStationname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStationname());
        }
        if (value.getStationcode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStationcode());
        }
      }
    };
    this.__preparedStmtOfDeleteAlllStops = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every StopCode row, because the statement has no WHERE clause.
        final String _query = "Delete From StopCode";
        return _query;
      }
    };
  }

}
