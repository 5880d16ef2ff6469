/*
 * Creates, migrates, checks and empties the SQLite schema behind a Room database of nine tables.
 * createOpenHelper wraps a RoomOpenHelper delegate whose methods Room calls at set points:
 * createAllTables on a new file, dropAllTables on a destructive rebuild, onValidateSchema after
 * creation or migration, and onOpen once the connection is ready. The same nine table names appear
 * in the invalidation tracker, the CREATE and DROP statements, the validation blocks and
 * clearAllTables. Adding or renaming a table means changing every one of those places together.
 */
package com.draladex.commuter.dbhelper;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete database class that supplies the abstract hooks of PrepopulateDatabase: the change
 * tracker, the open helper with its schema delegate, and the bulk clear.
 */
public final class PrepopulateDatabase_Impl extends PrepopulateDatabase {
  /**
   * Builds the tracker that tells observers which of the nine tables changed after a write; a
   * table left off this list would never trigger invalidation.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so the tracker has no FTS shadow tables to translate and no views whose
    // base tables it must follow.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names must match the CREATE TABLE names exactly, since the tracker watches tables by these
    // strings.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BusMaster","StationMaster","SyncMaster","ContactusMaster","RouteMaster","RoutePart","RoutewiseTripSchedule","ServiceTypeMaster","DepotMaster");
  }

  /**
   * Builds the platform open helper whose callback runs this schema delegate; Room calls this
   * before any database access.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 is the delegate's version, and the two trailing strings are the identity hashes
    // RoomOpenHelper compares against room_master_table when an existing file is opened. The first
    // string must stay identical to the one written in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns declared NOT NULL here must be marked notNull=true in onValidateSchema, and the
        // rest false; any drift in type, nullability or key position makes validation fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BusMaster` (`vehicleid` INTEGER NOT NULL, `vehicleregno` TEXT, `servicetypeid` TEXT, `servicetypename` TEXT, `status` TEXT, `createdon` TEXT, `modifiedon` TEXT, PRIMARY KEY(`vehicleid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StationMaster` (`stationid` INTEGER NOT NULL, `stationname` TEXT, `status` TEXT, `createdon` TEXT, `modifiedon` TEXT, PRIMARY KEY(`stationid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SyncMaster` (`tableName` TEXT NOT NULL, `createdon` TEXT, `modifiedon` TEXT, `isSync` INTEGER, `syncCount` INTEGER, PRIMARY KEY(`tableName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactusMaster` (`id` INTEGER NOT NULL, `designation` TEXT, `regionname` TEXT, `depotname` TEXT, `std` TEXT, `phoneno` TEXT, `mailid` TEXT, `stackid` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
        // routeid is the primary key but has no NOT NULL, so validation expects notNull=false with
        // key position 1; DepotMaster, ServiceTypeMaster and RoutewiseTripSchedule follow the same
        // pattern.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RouteMaster` (`routeid` INTEGER, `routename` TEXT, `service_no` TEXT, `routeservicetype` INTEGER, `depotid` INTEGER, PRIMARY KEY(`routeid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoutePart` (`routepartid` INTEGER NOT NULL, `srno` INTEGER, `routeid` INTEGER, `totaltime` TEXT, `haulttime` TEXT, `stationid` INTEGER, PRIMARY KEY(`routepartid`))");
        // A non-unique composite index in the order routeid, srno, stationid; the validation entry
        // for RoutePart lists the same columns in the same order, and column order counts in that
        // comparison.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_routepart` ON `RoutePart` (`routeid`, `srno`, `stationid`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoutewiseTripSchedule` (`srno` INTEGER, `routeid` INTEGER, `tripstart` TEXT, `tripend` TEXT, PRIMARY KEY(`srno`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_routewisetripschedule` ON `RoutewiseTripSchedule` (`routeid`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceTypeMaster` (`servicetypeid` INTEGER, `servicetype` TEXT, PRIMARY KEY(`servicetypeid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DepotMaster` (`depotid` INTEGER, `depotname` TEXT, PRIMARY KEY(`depotid`))");
        // room_master_table stores the identity hash that RoomOpenHelper reads back on later opens
        // to detect a schema that no longer matches.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, so re-running creation
        // overwrites the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b415b2a30a1a4448f68d76689f524518')");
      }

      // Used when Room rebuilds the file destructively: each data table is dropped, then the
      // registered callbacks are told of the destructive migration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped here, because createAllTables replaces its row
        // afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `BusMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `StationMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `SyncMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `ContactusMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `RouteMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `RoutePart`");
        _db.execSQL("DROP TABLE IF EXISTS `RoutewiseTripSchedule`");
        _db.execSQL("DROP TABLE IF EXISTS `ServiceTypeMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `DepotMaster`");
        // mCallbacks may be null when no callbacks were registered, so the loop is skipped in that
        // case.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // requireNonNull throws NullPointerException if the callback list holds a null entry,
            // rather than silently skipping it.
            Objects.requireNonNull(mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a newly created file, so callbacks see the full schema and
      // can seed data.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration and validation have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker starts, because the tracker works through this
        // connection.
        mDatabase = _db;
        // Sets up change tracking on this connection before user callbacks run, so writes made in
        // an onOpen callback are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Called before migrations run; it removes any FTS sync triggers so migration statements do
      // not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // DBUtil looks the triggers up in the database itself, so this call does not depend on
        // which tables this schema declares.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: nothing runs after migrations for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table's expected shape with what is actually on disk, table by table,
      // returning failure at the first mismatch and success only if all nine match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Map keys are column names; the expected TableInfo is built from these entries and
        // compared with what SQLite reports.
        final HashMap<String, TableInfo.Column> _columnsBusMaster = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, affinity, notNull, primary-key position, default value and
        // origin. For example, vehicleid is INTEGER, NOT NULL and first key column (1);
        // vehicleregno is nullable and outside the key (0).
        _columnsBusMaster.put("vehicleid", new TableInfo.Column("vehicleid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusMaster.put("vehicleregno", new TableInfo.Column("vehicleregno", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusMaster.put("servicetypeid", new TableInfo.Column("servicetypeid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusMaster.put("servicetypename", new TableInfo.Column("servicetypename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusMaster.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusMaster.put("createdon", new TableInfo.Column("createdon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusMaster.put("modifiedon", new TableInfo.Column("modifiedon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean no foreign keys and no indices are expected, so an extra index on disk
        // would also count as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBusMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBusMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBusMaster = new TableInfo("BusMaster", _columnsBusMaster, _foreignKeysBusMaster, _indicesBusMaster);
        // TableInfo.read queries SQLite's table metadata for the live columns, foreign keys and
        // indices of this table.
        final TableInfo _existingBusMaster = TableInfo.read(_db, "BusMaster");
        // On a mismatch the method returns at once, so only the first differing table in this
        // order is reported even if several differ.
        if (! _infoBusMaster.equals(_existingBusMaster)) {
          // The message names the table, the entity class it maps to, and both the expected and
          // the found structures, to make a mismatch diagnosable from the error alone.
          return new RoomOpenHelper.ValidationResult(false, "BusMaster(com.draladex.commuter.api.bean.BusMaster).\n"
                  + " Expected:\n" + _infoBusMaster + "\n"
                  + " Found:\n" + _existingBusMaster);
        }
        final HashMap<String, TableInfo.Column> _columnsStationMaster = new HashMap<String, TableInfo.Column>(5);
        _columnsStationMaster.put("stationid", new TableInfo.Column("stationid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationMaster.put("stationname", new TableInfo.Column("stationname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationMaster.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationMaster.put("createdon", new TableInfo.Column("createdon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationMaster.put("modifiedon", new TableInfo.Column("modifiedon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStationMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStationMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStationMaster = new TableInfo("StationMaster", _columnsStationMaster, _foreignKeysStationMaster, _indicesStationMaster);
        final TableInfo _existingStationMaster = TableInfo.read(_db, "StationMaster");
        if (! _infoStationMaster.equals(_existingStationMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "StationMaster(com.draladex.commuter.api.bean.StationMaster).\n"
                  + " Expected:\n" + _infoStationMaster + "\n"
                  + " Found:\n" + _existingStationMaster);
        }
        final HashMap<String, TableInfo.Column> _columnsSyncMaster = new HashMap<String, TableInfo.Column>(5);
        _columnsSyncMaster.put("tableName", new TableInfo.Column("tableName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncMaster.put("createdon", new TableInfo.Column("createdon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncMaster.put("modifiedon", new TableInfo.Column("modifiedon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncMaster.put("isSync", new TableInfo.Column("isSync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncMaster.put("syncCount", new TableInfo.Column("syncCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncMaster = new TableInfo("SyncMaster", _columnsSyncMaster, _foreignKeysSyncMaster, _indicesSyncMaster);
        final TableInfo _existingSyncMaster = TableInfo.read(_db, "SyncMaster");
        if (! _infoSyncMaster.equals(_existingSyncMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncMaster(com.draladex.commuter.api.bean.SyncMaster).\n"
                  + " Expected:\n" + _infoSyncMaster + "\n"
                  + " Found:\n" + _existingSyncMaster);
        }
        // ContactusMaster's entity class lives in a different package from the other eight, as its
        // failure message shows.
        final HashMap<String, TableInfo.Column> _columnsContactusMaster = new HashMap<String, TableInfo.Column>(9);
        _columnsContactusMaster.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("designation", new TableInfo.Column("designation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("regionname", new TableInfo.Column("regionname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("depotname", new TableInfo.Column("depotname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("std", new TableInfo.Column("std", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("phoneno", new TableInfo.Column("phoneno", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("mailid", new TableInfo.Column("mailid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("stackid", new TableInfo.Column("stackid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactusMaster.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactusMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactusMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactusMaster = new TableInfo("ContactusMaster", _columnsContactusMaster, _foreignKeysContactusMaster, _indicesContactusMaster);
        final TableInfo _existingContactusMaster = TableInfo.read(_db, "ContactusMaster");
        if (! _infoContactusMaster.equals(_existingContactusMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactusMaster(com.draladex.commuter.dbhelper.dao.ContactusMaster).\n"
                  + " Expected:\n" + _infoContactusMaster + "\n"
                  + " Found:\n" + _existingContactusMaster);
        }
        final HashMap<String, TableInfo.Column> _columnsRouteMaster = new HashMap<String, TableInfo.Column>(5);
        // notNull is false even though routeid is the key, matching the CREATE statement that
        // omits NOT NULL; setting true here without changing the DDL would fail every open.
        _columnsRouteMaster.put("routeid", new TableInfo.Column("routeid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteMaster.put("routename", new TableInfo.Column("routename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteMaster.put("service_no", new TableInfo.Column("service_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteMaster.put("routeservicetype", new TableInfo.Column("routeservicetype", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteMaster.put("depotid", new TableInfo.Column("depotid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRouteMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRouteMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRouteMaster = new TableInfo("RouteMaster", _columnsRouteMaster, _foreignKeysRouteMaster, _indicesRouteMaster);
        final TableInfo _existingRouteMaster = TableInfo.read(_db, "RouteMaster");
        if (! _infoRouteMaster.equals(_existingRouteMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "RouteMaster(com.draladex.commuter.api.bean.RouteMaster).\n"
                  + " Expected:\n" + _infoRouteMaster + "\n"
                  + " Found:\n" + _existingRouteMaster);
        }
        final HashMap<String, TableInfo.Column> _columnsRoutePart = new HashMap<String, TableInfo.Column>(6);
        _columnsRoutePart.put("routepartid", new TableInfo.Column("routepartid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePart.put("srno", new TableInfo.Column("srno", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePart.put("routeid", new TableInfo.Column("routeid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePart.put("totaltime", new TableInfo.Column("totaltime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePart.put("haulttime", new TableInfo.Column("haulttime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutePart.put("stationid", new TableInfo.Column("stationid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoutePart = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 because RoutePart is the only one of the first six tables that expects an
        // index.
        final HashSet<TableInfo.Index> _indicesRoutePart = new HashSet<TableInfo.Index>(1);
        // false marks the index non-unique, and the column list must match idx_routepart's
        // declaration order exactly.
        _indicesRoutePart.add(new TableInfo.Index("idx_routepart", false, Arrays.asList("routeid","srno","stationid")));
        final TableInfo _infoRoutePart = new TableInfo("RoutePart", _columnsRoutePart, _foreignKeysRoutePart, _indicesRoutePart);
        final TableInfo _existingRoutePart = TableInfo.read(_db, "RoutePart");
        if (! _infoRoutePart.equals(_existingRoutePart)) {
          return new RoomOpenHelper.ValidationResult(false, "RoutePart(com.draladex.commuter.api.bean.RoutePart).\n"
                  + " Expected:\n" + _infoRoutePart + "\n"
                  + " Found:\n" + _existingRoutePart);
        }
        final HashMap<String, TableInfo.Column> _columnsRoutewiseTripSchedule = new HashMap<String, TableInfo.Column>(4);
        // srno is this table's primary key, unlike RoutePart where srno is an ordinary nullable
        // column.
        _columnsRoutewiseTripSchedule.put("srno", new TableInfo.Column("srno", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutewiseTripSchedule.put("routeid", new TableInfo.Column("routeid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutewiseTripSchedule.put("tripstart", new TableInfo.Column("tripstart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutewiseTripSchedule.put("tripend", new TableInfo.Column("tripend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoutewiseTripSchedule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoutewiseTripSchedule = new HashSet<TableInfo.Index>(1);
        // Single-column non-unique index on routeid, matching idx_routewisetripschedule from
        // createAllTables.
        _indicesRoutewiseTripSchedule.add(new TableInfo.Index("idx_routewisetripschedule", false, Arrays.asList("routeid")));
        final TableInfo _infoRoutewiseTripSchedule = new TableInfo("RoutewiseTripSchedule", _columnsRoutewiseTripSchedule, _foreignKeysRoutewiseTripSchedule, _indicesRoutewiseTripSchedule);
        final TableInfo _existingRoutewiseTripSchedule = TableInfo.read(_db, "RoutewiseTripSchedule");
        if (! _infoRoutewiseTripSchedule.equals(_existingRoutewiseTripSchedule)) {
          return new RoomOpenHelper.ValidationResult(false, "RoutewiseTripSchedule(com.draladex.commuter.api.bean.RoutewiseTripSchedule).\n"
                  + " Expected:\n" + _infoRoutewiseTripSchedule + "\n"
                  + " Found:\n" + _existingRoutewiseTripSchedule);
        }
        final HashMap<String, TableInfo.Column> _columnsServiceTypeMaster = new HashMap<String, TableInfo.Column>(2);
        // Same nullable-key pattern as RouteMaster: key position 1 with notNull false.
        _columnsServiceTypeMaster.put("servicetypeid", new TableInfo.Column("servicetypeid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceTypeMaster.put("servicetype", new TableInfo.Column("servicetype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceTypeMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServiceTypeMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServiceTypeMaster = new TableInfo("ServiceTypeMaster", _columnsServiceTypeMaster, _foreignKeysServiceTypeMaster, _indicesServiceTypeMaster);
        final TableInfo _existingServiceTypeMaster = TableInfo.read(_db, "ServiceTypeMaster");
        if (! _infoServiceTypeMaster.equals(_existingServiceTypeMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "ServiceTypeMaster(com.draladex.commuter.api.bean.ServiceTypeMaster).\n"
                  + " Expected:\n" + _infoServiceTypeMaster + "\n"
                  + " Found:\n" + _existingServiceTypeMaster);
        }
        final HashMap<String, TableInfo.Column> _columnsDepotMaster = new HashMap<String, TableInfo.Column>(2);
        // DepotMaster is the last table checked; a mismatch here is reported only if all eight
        // earlier tables matched.
        _columnsDepotMaster.put("depotid", new TableInfo.Column("depotid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepotMaster.put("depotname", new TableInfo.Column("depotname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepotMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDepotMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepotMaster = new TableInfo("DepotMaster", _columnsDepotMaster, _foreignKeysDepotMaster, _indicesDepotMaster);
        final TableInfo _existingDepotMaster = TableInfo.read(_db, "DepotMaster");
        if (! _infoDepotMaster.equals(_existingDepotMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "DepotMaster(com.draladex.commuter.api.bean.DepotMaster).\n"
                  + " Expected:\n" + _infoDepotMaster + "\n"
                  + " Found:\n" + _existingDepotMaster);
        }
        // Reached only when all nine tables matched; the null message means no error is reported.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b415b2a30a1a4448f68d76689f524518", "2702499ed2373e37732d184ba57271b5");
    // The name may be null, which the platform open helper treats as an in-memory database rather
    // than a file.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context is rejected up front, since the configuration builder below needs one.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Ties the database name to the RoomOpenHelper callback, so the platform helper calls the
    // delegate above on create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory comes from the Room configuration, so the concrete SQLite helper implementation
    // is chosen outside this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Deletes every row from the nine data tables but keeps the tables, indices and
   * room_master_table, so the schema and identity hash stay valid.
   */
  @Override
  public void clearAllTables() {
    // Opening the writable database here creates or migrates the file first if that has not yet
    // happened.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // The order follows the other table lists; DELETE without WHERE removes all rows, so an
    // already empty table is left as it is.
    for (String table : new String[]{"BusMaster", "StationMaster", "SyncMaster", "ContactusMaster", "RouteMaster", "RoutePart", "RoutewiseTripSchedule", "ServiceTypeMaster", "DepotMaster"}) {
      // Table names come only from the fixed array, each wrapped in backticks as in the CREATE
      // statements.
      _db.execSQL("DELETE FROM `" + table + "`");
    }
  }
}
