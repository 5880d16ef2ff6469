package com.draladex.commuter.dbhelper;

import android.content.Context;

import app.data.dao.FavouriteDao;
import app.data.dao.FavouriteDaoImpl;
import app.data.dao.RecentDao;
import app.data.dao.RecentDaoImpl;
import app.data.dao.StopCodeDao;
import app.data.dao.StopCodeDaoImpl;

import b.v.e_2;
import b.v.f_2;
import b.v.g_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Builds the open helper, describes the four tables and hands out one DAO of each kind per
 * instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile FavouriteDao _favouriteDao;

    public volatile RecentDao _recentStationDao;

    public volatile StopCodeDao _stopCodeDao;

    @Override
    public b.x.a.c_2 e(b.v.a_2 configuration) {
        // The first string after this callback is the same hash that a writes into
        // room_master_table. Change both together with the schema.
        final g_2 _openCallback = new g_2(configuration, new g_2.a_2(1) {
            @Override
            public void a(b.x.a.b_2 _db) {
                final b.x.a.f.a_2 _frameworkDb = (b.x.a.f.a_2) _db;
                _frameworkDb.c.execSQL("CREATE TABLE IF NOT EXISTS `FavouriteMaster` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceID` INTEGER, `favouritesTypeID` INTEGER, `fromLocationId` INTEGER, `toLocationId` INTEGER, `serviceType` TEXT, `routeNo` TEXT, `fromLocationName` TEXT, `toLocationName` TEXT, `createdon` TEXT, `modifiedon` TEXT)");
                _frameworkDb.c.execSQL("CREATE TABLE IF NOT EXISTS `RecentDataMaster` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recentType` INTEGER, `deviceId` INTEGER, `fromStationID` INTEGER, `toStationID` INTEGER, `fromStationName` TEXT, `serviceNo` TEXT, `servicetypeId` TEXT, `toStationName` TEXT, `createdon` TEXT, `modifiedon` TEXT)");
                _frameworkDb.c.execSQL("CREATE TABLE IF NOT EXISTS `StopCode` (`srNumber` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stationid` INTEGER NOT NULL, `stationname` TEXT, `stationcode` TEXT)");
                _frameworkDb.c.execSQL("CREATE TABLE IF NOT EXISTS `RecentStationSearch` (`StationId` TEXT NOT NULL, `StationName` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timeStampOfLastVisit` INTEGER NOT NULL, PRIMARY KEY(`StationId`))");
                _frameworkDb.c.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _frameworkDb.c.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4ae2d869126ca7acd796cf3be250910')");
            }

            @Override
            public void b(b.x.a.b_2 _db) {
                final b.x.a.f.a_2 _frameworkDb = (b.x.a.f.a_2) _db;
                _frameworkDb.c.execSQL("DROP TABLE IF EXISTS `FavouriteMaster`");
                _frameworkDb.c.execSQL("DROP TABLE IF EXISTS `RecentDataMaster`");
                _frameworkDb.c.execSQL("DROP TABLE IF EXISTS `StopCode`");
                _frameworkDb.c.execSQL("DROP TABLE IF EXISTS `RecentStationSearch`");
                final List<f_2.b_2> _callbacks = AppDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void c(b.x.a.b_2 _db) {
                final List<f_2.b_2> _callbacks = AppDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(b.x.a.b_2 _db) {
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.h(_db);
                final List<f_2.b_2> _callbacks = AppDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void f(b.x.a.b_2 _db) {
                b.v.m.b_2.a(_db);
            }

            @Override
            public void e(b.x.a.b_2 _db) {
            }

            @Override
            public g_2.b_2 g(b.x.a.b_2 _db) {
                final HashMap<String, b.v.m.c_2.a_2> _columnsFavouriteMaster = new HashMap<String, b.v.m.c_2.a_2>(11);
                // The boolean mirrors NOT NULL and the integer is the primary-key position. For
                // example, id gets true and 1 for INTEGER PRIMARY KEY NOT NULL, while nullable
                // columns get false and 0. A map capacity of 11 equals the column count.
                _columnsFavouriteMaster.put("id", new b.v.m.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsFavouriteMaster.put("deviceID", new b.v.m.c_2.a_2("deviceID", "INTEGER", false, 0, null, 1));
                _columnsFavouriteMaster.put("favouritesTypeID", new b.v.m.c_2.a_2("favouritesTypeID", "INTEGER", false, 0, null, 1));
                _columnsFavouriteMaster.put("fromLocationId", new b.v.m.c_2.a_2("fromLocationId", "INTEGER", false, 0, null, 1));
                _columnsFavouriteMaster.put("toLocationId", new b.v.m.c_2.a_2("toLocationId", "INTEGER", false, 0, null, 1));
                _columnsFavouriteMaster.put("serviceType", new b.v.m.c_2.a_2("serviceType", "TEXT", false, 0, null, 1));
                _columnsFavouriteMaster.put("routeNo", new b.v.m.c_2.a_2("routeNo", "TEXT", false, 0, null, 1));
                _columnsFavouriteMaster.put("fromLocationName", new b.v.m.c_2.a_2("fromLocationName", "TEXT", false, 0, null, 1));
                _columnsFavouriteMaster.put("toLocationName", new b.v.m.c_2.a_2("toLocationName", "TEXT", false, 0, null, 1));
                _columnsFavouriteMaster.put("createdon", new b.v.m.c_2.a_2("createdon", "TEXT", false, 0, null, 1));
                _columnsFavouriteMaster.put("modifiedon", new b.v.m.c_2.a_2("modifiedon", "TEXT", false, 0, null, 1));
                // The empty sets mean the expected table has no foreign keys or indices. Keep them
                // in step with the CREATE statement in a.
                final HashSet<b.v.m.c_2.b_2> _foreignKeysFavouriteMaster = new HashSet<b.v.m.c_2.b_2>(0);
                final HashSet<b.v.m.c_2.d_2> _indicesFavouriteMaster = new HashSet<b.v.m.c_2.d_2>(0);
                final b.v.m.c_2 _infoFavouriteMaster = new b.v.m.c_2("FavouriteMaster", _columnsFavouriteMaster, _foreignKeysFavouriteMaster, _indicesFavouriteMaster);
                final b.v.m.c_2 _existingFavouriteMaster = b.v.m.c_2.a(_db, "FavouriteMaster");
                if (! _infoFavouriteMaster.equals(_existingFavouriteMaster)) {
                    return new g_2.b_2(false, "FavouriteMaster(com.draladex.commuter.api.bean.FavouriteMaster).\n"
                            + " Expected:\n" + _infoFavouriteMaster + "\n"
                            + " Found:\n" + _existingFavouriteMaster);
                }
                final HashMap<String, b.v.m.c_2.a_2> _columnsRecentDataMaster = new HashMap<String, b.v.m.c_2.a_2>(11);
                _columnsRecentDataMaster.put("id", new b.v.m.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsRecentDataMaster.put("recentType", new b.v.m.c_2.a_2("recentType", "INTEGER", false, 0, null, 1));
                _columnsRecentDataMaster.put("deviceId", new b.v.m.c_2.a_2("deviceId", "INTEGER", false, 0, null, 1));
                _columnsRecentDataMaster.put("fromStationID", new b.v.m.c_2.a_2("fromStationID", "INTEGER", false, 0, null, 1));
                _columnsRecentDataMaster.put("toStationID", new b.v.m.c_2.a_2("toStationID", "INTEGER", false, 0, null, 1));
                _columnsRecentDataMaster.put("fromStationName", new b.v.m.c_2.a_2("fromStationName", "TEXT", false, 0, null, 1));
                _columnsRecentDataMaster.put("serviceNo", new b.v.m.c_2.a_2("serviceNo", "TEXT", false, 0, null, 1));
                _columnsRecentDataMaster.put("servicetypeId", new b.v.m.c_2.a_2("servicetypeId", "TEXT", false, 0, null, 1));
                _columnsRecentDataMaster.put("toStationName", new b.v.m.c_2.a_2("toStationName", "TEXT", false, 0, null, 1));
                _columnsRecentDataMaster.put("createdon", new b.v.m.c_2.a_2("createdon", "TEXT", false, 0, null, 1));
                _columnsRecentDataMaster.put("modifiedon", new b.v.m.c_2.a_2("modifiedon", "TEXT", false, 0, null, 1));
                final HashSet<b.v.m.c_2.b_2> _foreignKeysRecentDataMaster = new HashSet<b.v.m.c_2.b_2>(0);
                final HashSet<b.v.m.c_2.d_2> _indicesRecentDataMaster = new HashSet<b.v.m.c_2.d_2>(0);
                final b.v.m.c_2 _infoRecentDataMaster = new b.v.m.c_2("RecentDataMaster", _columnsRecentDataMaster, _foreignKeysRecentDataMaster, _indicesRecentDataMaster);
                final b.v.m.c_2 _existingRecentDataMaster = b.v.m.c_2.a(_db, "RecentDataMaster");
                if (! _infoRecentDataMaster.equals(_existingRecentDataMaster)) {
                    return new g_2.b_2(false, "RecentDataMaster(com.draladex.commuter.dbhelper.dao.RecentDataMaster).\n"
                            + " Expected:\n" + _infoRecentDataMaster + "\n"
                            + " Found:\n" + _existingRecentDataMaster);
                }
                final HashMap<String, b.v.m.c_2.a_2> _columnsStopCode = new HashMap<String, b.v.m.c_2.a_2>(4);
                _columnsStopCode.put("srNumber", new b.v.m.c_2.a_2("srNumber", "INTEGER", true, 1, null, 1));
                // stationid is NOT NULL without being a key, hence true with position 0.
                _columnsStopCode.put("stationid", new b.v.m.c_2.a_2("stationid", "INTEGER", true, 0, null, 1));
                _columnsStopCode.put("stationname", new b.v.m.c_2.a_2("stationname", "TEXT", false, 0, null, 1));
                _columnsStopCode.put("stationcode", new b.v.m.c_2.a_2("stationcode", "TEXT", false, 0, null, 1));
                final HashSet<b.v.m.c_2.b_2> _foreignKeysStopCode = new HashSet<b.v.m.c_2.b_2>(0);
                final HashSet<b.v.m.c_2.d_2> _indicesStopCode = new HashSet<b.v.m.c_2.d_2>(0);
                final b.v.m.c_2 _infoStopCode = new b.v.m.c_2("StopCode", _columnsStopCode, _foreignKeysStopCode, _indicesStopCode);
                final b.v.m.c_2 _existingStopCode = b.v.m.c_2.a(_db, "StopCode");
                if (! _infoStopCode.equals(_existingStopCode)) {
                    return new g_2.b_2(false, "StopCode(com.draladex.commuter.api.bean.StopCodeModel).\n"
                            + " Expected:\n" + _infoStopCode + "\n"
                            + " Found:\n" + _existingStopCode);
                }
                final HashMap<String, b.v.m.c_2.a_2> _columnsRecentStationSearch = new HashMap<String, b.v.m.c_2.a_2>(5);
                // This key is TEXT, not an autoincrement integer. Latitude, longitude and the
                // timestamp are NOT NULL.
                _columnsRecentStationSearch.put("StationId", new b.v.m.c_2.a_2("StationId", "TEXT", true, 1, null, 1));
                _columnsRecentStationSearch.put("StationName", new b.v.m.c_2.a_2("StationName", "TEXT", false, 0, null, 1));
                _columnsRecentStationSearch.put("latitude", new b.v.m.c_2.a_2("latitude", "REAL", true, 0, null, 1));
                _columnsRecentStationSearch.put("longitude", new b.v.m.c_2.a_2("longitude", "REAL", true, 0, null, 1));
                _columnsRecentStationSearch.put("timeStampOfLastVisit", new b.v.m.c_2.a_2("timeStampOfLastVisit", "INTEGER", true, 0, null, 1));
                final HashSet<b.v.m.c_2.b_2> _foreignKeysRecentStationSearch = new HashSet<b.v.m.c_2.b_2>(0);
                final HashSet<b.v.m.c_2.d_2> _indicesRecentStationSearch = new HashSet<b.v.m.c_2.d_2>(0);
                final b.v.m.c_2 _infoRecentStationSearch = new b.v.m.c_2("RecentStationSearch", _columnsRecentStationSearch, _foreignKeysRecentStationSearch, _indicesRecentStationSearch);
                final b.v.m.c_2 _existingRecentStationSearch = b.v.m.c_2.a(_db, "RecentStationSearch");
                if (! _infoRecentStationSearch.equals(_existingRecentStationSearch)) {
                    return new g_2.b_2(false, "RecentStationSearch(com.draladex.commuter.api.bean.StationsList).\n"
                            + " Expected:\n" + _infoRecentStationSearch + "\n"
                            + " Found:\n" + _existingRecentStationSearch);
                }
                return new g_2.b_2(true, null);
            }
        }, "e4ae2d869126ca7acd796cf3be250910", "7ec7ecafa72429ae20260cc238a192e8");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // Only the context is checked; the name is passed on as given.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final b.x.a.c_2.b_2 _sqliteConfig = new b.x.a.c_2.b_2(_context, _name, _openCallback);
        // The helper comes from the factory held in the configuration and wraps the open callback
        // above.
        final b.x.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public e_2 d() {
        // There are no shadow tables or views. The four names must match the tables created in a.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new e_2(this, _shadowTablesMap, _viewTables, "FavouriteMaster","RecentDataMaster","StopCode","RecentStationSearch");
    }

    @Override
    public FavouriteDao favouriteDao() {
        // The volatile read skips the lock once the field is set. The second check inside
        // synchronized keeps it to one FavouriteDaoImpl per database instance.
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
        // Same double-checked pattern, giving one RecentDaoImpl per instance.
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
        // Same double-checked pattern, giving one StopCodeDaoImpl per instance.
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
