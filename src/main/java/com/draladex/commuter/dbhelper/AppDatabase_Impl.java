/*
 * Room-backed implementation of AppDatabase, created when Room's builder instantiates this class
 * and calls createOpenHelper and createInvalidationTracker on it. The open helper's delegate
 * defines schema version 1 with four tables: it creates them on a fresh database, drops them when
 * Room recreates it, and its validation compares each live table with the expected columns,
 * refusing to open on a mismatch. onOpen stores the connection in mDatabase and starts change
 * tracking for the same four table names that clearAllTables empties. Each of the three DAO
 * getters builds its DAO on first use and then returns that one instance, guarded by this object's
 * lock.
 */
package com.draladex.commuter.dbhelper;

import android.content.Context;

import app.data.dao.FavouriteDao;
import app.data.dao.FavouriteDaoImpl;
import app.data.dao.RecentDao;
import app.data.dao.RecentDaoImpl;
import app.data.dao.StopCodeDao;
import app.data.dao.StopCodeDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Room's builder locates this class by adding _Impl to AppDatabase's class name, so the class name
 * and package must stay as they are.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field starts null and is filled once by its getter; volatile lets the getter's
     * unlocked read see a fully built object.
     */
    public volatile FavouriteDao _favouriteDao;

    public volatile RecentDao _recentStationDao;

    public volatile StopCodeDao _stopCodeDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1. Of the two strings passed after the delegate, the
        // first is the identity hash and must equal the value inserted into room_master_table
        // below; the second is passed as the legacy hash.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase _frameworkDb = _db;
                // IF NOT EXISTS keeps a rerun from failing on tables that are already present. The
                // types and NOT NULL flags here must match the expectations in onValidateSchema,
                // or validation rejects the database.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `FavouriteMaster` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceID` INTEGER, `favouritesTypeID` INTEGER, `fromLocationId` INTEGER, `toLocationId` INTEGER, `serviceType` TEXT, `routeNo` TEXT, `fromLocationName` TEXT, `toLocationName` TEXT, `createdon` TEXT, `modifiedon` TEXT)");
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `RecentDataMaster` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recentType` INTEGER, `deviceId` INTEGER, `fromStationID` INTEGER, `toStationID` INTEGER, `fromStationName` TEXT, `serviceNo` TEXT, `servicetypeId` TEXT, `toStationName` TEXT, `createdon` TEXT, `modifiedon` TEXT)");
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `StopCode` (`srNumber` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stationid` INTEGER NOT NULL, `stationname` TEXT, `stationcode` TEXT)");
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `RecentStationSearch` (`StationId` TEXT NOT NULL, `StationName` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timeStampOfLastVisit` INTEGER NOT NULL, PRIMARY KEY(`StationId`))");
                // room_master_table keeps the identity hash in row 42. On open, RoomOpenHelper
                // compares it with the hash given to its constructor, so the two literals must
                // change together.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4ae2d869126ca7acd796cf3be250910')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase _frameworkDb = _db;
                // Only the four app tables are dropped; room_master_table stays, and the INSERT OR
                // REPLACE in createAllTables overwrites its row 42 instead of failing on a
                // duplicate key.
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `FavouriteMaster`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `RecentDataMaster`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `StopCode`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `RecentStationSearch`");
                final List<Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // RoomOpenHelper calls this after createAllTables, so each registered callback's
                // onCreate sees the tables already in place.
                final List<Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before internalInitInvalidationTracker, which sets up
                // change tracking on this same connection.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                final List<Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // This runs before any migration step and removes Room's FTS sync triggers; none
                // of the four tables declared here is an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsFavouriteMaster = new HashMap<String, TableInfo.Column>(11);
                // The Column arguments are name, type affinity, not-null flag, primary-key
                // position and default. Position 1 marks the first key column and 0 a non-key
                // column, so id here mirrors INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL.
                _columnsFavouriteMaster.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsFavouriteMaster.put("deviceID", new TableInfo.Column("deviceID", "INTEGER", false, 0, null, 1));
                _columnsFavouriteMaster.put("favouritesTypeID", new TableInfo.Column("favouritesTypeID", "INTEGER", false, 0, null, 1));
                _columnsFavouriteMaster.put("fromLocationId", new TableInfo.Column("fromLocationId", "INTEGER", false, 0, null, 1));
                _columnsFavouriteMaster.put("toLocationId", new TableInfo.Column("toLocationId", "INTEGER", false, 0, null, 1));
                _columnsFavouriteMaster.put("serviceType", new TableInfo.Column("serviceType", "TEXT", false, 0, null, 1));
                _columnsFavouriteMaster.put("routeNo", new TableInfo.Column("routeNo", "TEXT", false, 0, null, 1));
                _columnsFavouriteMaster.put("fromLocationName", new TableInfo.Column("fromLocationName", "TEXT", false, 0, null, 1));
                _columnsFavouriteMaster.put("toLocationName", new TableInfo.Column("toLocationName", "TEXT", false, 0, null, 1));
                _columnsFavouriteMaster.put("createdon", new TableInfo.Column("createdon", "TEXT", false, 0, null, 1));
                _columnsFavouriteMaster.put("modifiedon", new TableInfo.Column("modifiedon", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteMaster = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavouriteMaster = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavouriteMaster = new TableInfo("FavouriteMaster", _columnsFavouriteMaster, _foreignKeysFavouriteMaster, _indicesFavouriteMaster);
                // TableInfo.read loads the live table definition from SQLite. A missing table
                // reads back with no columns, so equals fails and it is reported like any other
                // mismatch.
                final TableInfo _existingFavouriteMaster = TableInfo.read(_db, "FavouriteMaster");
                // A false result makes RoomOpenHelper throw an IllegalStateException carrying this
                // Expected/Found text, and the database does not open.
                if (! _infoFavouriteMaster.equals(_existingFavouriteMaster)) {
                    return new RoomOpenHelper.ValidationResult(false, "FavouriteMaster(com.draladex.commuter.api.bean.FavouriteMaster).\n"
                            + " Expected:\n" + _infoFavouriteMaster + "\n"
                            + " Found:\n" + _existingFavouriteMaster);
                }
                final HashMap<String, TableInfo.Column> _columnsRecentDataMaster = new HashMap<String, TableInfo.Column>(11);
                _columnsRecentDataMaster.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRecentDataMaster.put("recentType", new TableInfo.Column("recentType", "INTEGER", false, 0, null, 1));
                _columnsRecentDataMaster.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", false, 0, null, 1));
                _columnsRecentDataMaster.put("fromStationID", new TableInfo.Column("fromStationID", "INTEGER", false, 0, null, 1));
                _columnsRecentDataMaster.put("toStationID", new TableInfo.Column("toStationID", "INTEGER", false, 0, null, 1));
                _columnsRecentDataMaster.put("fromStationName", new TableInfo.Column("fromStationName", "TEXT", false, 0, null, 1));
                _columnsRecentDataMaster.put("serviceNo", new TableInfo.Column("serviceNo", "TEXT", false, 0, null, 1));
                _columnsRecentDataMaster.put("servicetypeId", new TableInfo.Column("servicetypeId", "TEXT", false, 0, null, 1));
                _columnsRecentDataMaster.put("toStationName", new TableInfo.Column("toStationName", "TEXT", false, 0, null, 1));
                _columnsRecentDataMaster.put("createdon", new TableInfo.Column("createdon", "TEXT", false, 0, null, 1));
                _columnsRecentDataMaster.put("modifiedon", new TableInfo.Column("modifiedon", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentDataMaster = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentDataMaster = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecentDataMaster = new TableInfo("RecentDataMaster", _columnsRecentDataMaster, _foreignKeysRecentDataMaster, _indicesRecentDataMaster);
                final TableInfo _existingRecentDataMaster = TableInfo.read(_db, "RecentDataMaster");
                if (! _infoRecentDataMaster.equals(_existingRecentDataMaster)) {
                    return new RoomOpenHelper.ValidationResult(false, "RecentDataMaster(com.draladex.commuter.dbhelper.dao.RecentDataMaster).\n"
                            + " Expected:\n" + _infoRecentDataMaster + "\n"
                            + " Found:\n" + _existingRecentDataMaster);
                }
                final HashMap<String, TableInfo.Column> _columnsStopCode = new HashMap<String, TableInfo.Column>(4);
                _columnsStopCode.put("srNumber", new TableInfo.Column("srNumber", "INTEGER", true, 1, null, 1));
                // stationid is NOT NULL but not part of the key, hence true with position 0.
                _columnsStopCode.put("stationid", new TableInfo.Column("stationid", "INTEGER", true, 0, null, 1));
                _columnsStopCode.put("stationname", new TableInfo.Column("stationname", "TEXT", false, 0, null, 1));
                _columnsStopCode.put("stationcode", new TableInfo.Column("stationcode", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStopCode = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStopCode = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStopCode = new TableInfo("StopCode", _columnsStopCode, _foreignKeysStopCode, _indicesStopCode);
                final TableInfo _existingStopCode = TableInfo.read(_db, "StopCode");
                if (! _infoStopCode.equals(_existingStopCode)) {
                    return new RoomOpenHelper.ValidationResult(false, "StopCode(com.draladex.commuter.api.bean.StopCodeModel).\n"
                            + " Expected:\n" + _infoStopCode + "\n"
                            + " Found:\n" + _existingStopCode);
                }
                final HashMap<String, TableInfo.Column> _columnsRecentStationSearch = new HashMap<String, TableInfo.Column>(5);
                // The key is a TEXT column declared by a table-level PRIMARY KEY clause, and it
                // still gets position 1, just as an inline key would.
                _columnsRecentStationSearch.put("StationId", new TableInfo.Column("StationId", "TEXT", true, 1, null, 1));
                _columnsRecentStationSearch.put("StationName", new TableInfo.Column("StationName", "TEXT", false, 0, null, 1));
                // latitude, longitude and timeStampOfLastVisit are NOT NULL in both the CREATE
                // statement and here, so every row needs values for all three.
                _columnsRecentStationSearch.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsRecentStationSearch.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsRecentStationSearch.put("timeStampOfLastVisit", new TableInfo.Column("timeStampOfLastVisit", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentStationSearch = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentStationSearch = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecentStationSearch = new TableInfo("RecentStationSearch", _columnsRecentStationSearch, _foreignKeysRecentStationSearch, _indicesRecentStationSearch);
                final TableInfo _existingRecentStationSearch = TableInfo.read(_db, "RecentStationSearch");
                if (! _infoRecentStationSearch.equals(_existingRecentStationSearch)) {
                    return new RoomOpenHelper.ValidationResult(false, "RecentStationSearch(com.draladex.commuter.api.bean.StationsList).\n"
                            + " Expected:\n" + _infoRecentStationSearch + "\n"
                            + " Found:\n" + _existingRecentStationSearch);
                }
                // Reaching here means all four tables matched exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e4ae2d869126ca7acd796cf3be250910", "7ec7ecafa72429ae20260cc238a192e8");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // Without a context, the SQLite helper cannot locate or create the database file.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The helper gets the file name from the configuration (CTU_USER when built through
        // AppDatabase.getInstance) and _openCallback, which is how the delegate methods above are
        // invoked when the database opens.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        // The factory comes from the Room configuration and defaults to the framework SQLite
        // helper unless the builder supplied another.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty. The four names passed are
        // the only tables whose changes observers can be notified about, and they must match the
        // schema above.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FavouriteMaster","RecentDataMaster","StopCode","RecentStationSearch");
    }

    @Override
    public void clearAllTables() {
        // Getting the writable database first opens it, which runs creation or validation if that
        // has not happened yet.
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // All four DELETEs share one transaction. If one throws, setTransactionSuccessful is
            // skipped and endTransaction rolls everything back, leaving every table as it was.
            super.beginTransaction();
            for (String table : new String[]{"FavouriteMaster", "RecentDataMaster", "StopCode", "RecentStationSearch"}) {
                // DELETE keeps each table and does not reset SQLite's AUTOINCREMENT counters, so
                // ids continue on: if the last favourite had id 7, the next insert after clearing
                // gets 8.
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public FavouriteDao favouriteDao() {
        if (_favouriteDao != null) {
            return _favouriteDao;
        } else {
            synchronized(this) {
                if(_favouriteDao == null) {
                    _favouriteDao = new FavouriteDaoImpl(this);
                }
                return _favouriteDao;
            }
        }
    }

    @Override
    public RecentDao recentStationDao() {
        if (_recentStationDao != null) {
            return _recentStationDao;
        } else {
            synchronized(this) {
                if(_recentStationDao == null) {
                    _recentStationDao = new RecentDaoImpl(this);
                }
                return _recentStationDao;
            }
        }
    }

    @Override
    public StopCodeDao stopCodeDao() {
        if (_stopCodeDao != null) {
            return _stopCodeDao;
        } else {
            synchronized(this) {
                if(_stopCodeDao == null) {
                    _stopCodeDao = new StopCodeDaoImpl(this);
                }
                return _stopCodeDao;
            }
        }
    }
}
