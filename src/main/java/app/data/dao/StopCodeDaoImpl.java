package app.data.dao;

import b.v.k;

import com.draladex.commuter.api.bean.StopCodeModel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StopCodeDaoImpl implements StopCodeDao {
  public final b.v.f_2 __db;

  public final b.v.b_2<StopCodeModel> __insertionAdapterOfStopCodeModel;

  public final k __preparedStmtOfDeleteAlllStops;

  public StopCodeDaoImpl(b.v.f_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfStopCodeModel = new b.v.b_2<StopCodeModel>(__db) {
      @Override
      public String c() {
        // nullif writes a srNumber of 0 as NULL. On a constraint clash, INSERT OR REPLACE replaces
        // the existing row instead of failing.
        return "INSERT OR REPLACE INTO `StopCode` (`srNumber`,`stationid`,`stationname`,`stationcode`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void e(b.x.a.f.f_2 stmt, StopCodeModel value) {
        // Indexes follow the column list above: 1 srNumber, 2 stationid, 3 stationname, 4
        // stationcode.
        stmt.b.bindLong(1, value.getSrNumber());
        stmt.b.bindLong(2, value.getStationid());
        if (value.getStationname() == null) {
          stmt.b.bindNull(3);
        } else {
          stmt.b.bindString(3, value.getStationname());
        }
        if (value.getStationcode() == null) {
          stmt.b.bindNull(4);
        } else {
          stmt.b.bindString(4, value.getStationcode());
        }
      }
    };
    this.__preparedStmtOfDeleteAlllStops = new k(__db) {
      @Override
      public String c() {
        // Has no WHERE clause, so every row is removed.
        final String _query = "Delete From StopCode";
        return _query;
      }
    };
  }

}
