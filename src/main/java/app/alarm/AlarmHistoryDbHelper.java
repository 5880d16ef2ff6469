/*
 * Keeps alarm records in a local SQLite database through Android's SQLiteOpenHelper, each record
 * keyed by station name, station id and trip id. The helper opens the database on demand. onCreate
 * builds the schema the first time, and onUpgrade drops it and builds it again. The lookups tell
 * whether a key is stored and read its minutes-before value, while insertAlarm and updateAlarm
 * write whole rows. No unique constraint covers the key, so calling insertAlarm twice for one key
 * stores two rows, and updateAlarm then changes both.
 */
package app.alarm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class AlarmHistoryDbHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "apsrtc.db";
    /**
     * Raising this number makes onUpgrade run, and that erases every stored ticket and alarm.
     */
    public static final int DATABASE_VERSION = 1;
    /**
     * These names must match the columns in ALARM_HISTORY_TABLE_CREATE, because the queries and
     * ContentValues below are built from them.
     */
    public String stationNameColumn = "stationName";
    public String stationIdColumn = "stationId";
    public String tripIdColumn = "tripId";
    public String alarmTimeColumn = "alarmTime";
    public String minBeforeColumn = "minBefore";

    // Database creation sql statement
    private static final String TICKET_HISTORY_TABLE_CREATE = "CREATE TABLE tickethistory (sno INTEGER PRIMARY KEY  NOT NULL ,user_id VARCHAR,from_station_id VARCHAR,from_station_name VARCHAR,"
            + "to_station_id VARCHAR,to_station_name VARCHAR,route_id VARCHAR,route_name VARCHAR,mobile_txn_status INTEGER NOT NULL  DEFAULT (0) ,"
            + "mob_txn_id VARCHAR, str_guid VARCHAR, mob_error_code VARCHAR, payu_txn_code VARCHAR, pauy_txn_status VARCHAR, payu_txn_fee VARCHAR, payu_txn_id VARCHAR, mob_ticket_basic_fare VARCHAR, "
            + "mob_ticket_ex_time VARCHAR, payu_txn_success_time VARCHAR, payu_txn_amount VARCHAR, mob_ticket_pur_datetime VARCHAR, be_used_ticket VARCHAR, be_used_ticket_datetime VARCHAR, "
            + "is_expired_ticket VARCHAR, mob_ticket_expired_hour VARCHAR, is_ticket_updated_to_server VARCHAR, bustype VARCHAR, tickettype VARCHAR, ticketqty VARCHAR, latitude VARCHAR, longitude VARCHAR, booking_place VARCHAR)";

    // Database creation sql statement
    private static final String ALARM_HISTORY_TABLE_CREATE = "CREATE TABLE alarmhistory (id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , " +
            "stationName TEXT, stationId TEXT, tripId TEXT, alarmTime TEXT, minBefore TEXT DEFAULT null)";

    // Database creation sql statement
    private static final String ALARM_HISTORY_TABLE_CREATE_SCH = "CREATE TABLE schalarmhistory (id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , " +
            "stationName TEXT, stationId TEXT, tripId TEXT, alarmTime TEXT, minBefore TEXT)";

    public AlarmHistoryDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns true for one or more matching rows. COUNT(*) always yields one row, so count stays
     * -1 only if the cursor is empty. A null argument passes through String.valueOf and becomes
     * the text "null", so it matches only rows that store that text. Database errors reach the
     * caller.
     */
    public boolean hasAlarmRecord(String stationName, String stationId, String tripId)
            throws SQLException {

        Cursor cur = null;
        boolean bool = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String query = "SELECT COUNT(*) FROM alarmhistory  WHERE " + stationIdColumn + " = ? AND "
                    + stationNameColumn + " = ? AND "
                    + tripIdColumn + " = ?";

            // Arguments follow the placeholder order (stationId, stationName, tripId), not the
            // order of the method's parameters.
            cur = db.rawQuery(query, new String[]{String.valueOf(stationId),
                    String.valueOf(stationName), String.valueOf(tripId)});
            int count = -1;
            if (cur.moveToFirst()) {
                count = cur.getInt(0);
            }
            bool = count > 0 ? true : false;
        } finally {
            if (cur != null)
                cur.close();
        }
        return bool;
    }

    /**
     * The count sits in column 1, next to minBefore. Because the query aggregates, a row comes
     * back even with no match, carrying count 0. Any exception, including a failure to open the
     * database, is printed and turned into false.
     */
    public boolean isAlarmLogged(String stationName, String stationId, String tripId)
            throws SQLException {

        Cursor cur = null;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String query = "SELECT minBefore,COUNT(*) FROM alarmhistory  WHERE " + stationIdColumn
                    + " = ? AND " + stationNameColumn + " = ? AND "
                    + tripIdColumn + " = ?";

            System.out.println("check query : " + query + " tripId: " + tripId);
            cur = db.rawQuery(query, new String[]{String.valueOf(stationId),
                    String.valueOf(stationName), String.valueOf(tripId)});
            int count = -1;
            if (cur.moveToFirst()) {
                count = cur.getInt(1);
            }

            return count > 0 ? true : false;
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(".........\u00cbRROR...........");
        } finally {
            if (cur != null)
                cur.close();
        }
        return false;
    }

    /**
     * Reads minBefore from the first row SQLite returns, with no ordering, so with duplicate keys
     * that row decides the result. No match or an exception gives "". A matching row whose
     * minBefore is SQL NULL gives null.
     */
    public String getMinBefore(String stationName, String stationId, String tripId)
            throws SQLException {

        Cursor cur = null;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String query = "SELECT minBefore FROM alarmhistory  WHERE " + stationIdColumn + " = ? AND "
                    + stationNameColumn + " = ? AND "
                    + tripIdColumn + " = ?";

            System.out.println("check query : " + query + " tripId: " + tripId);
            cur = db.rawQuery(query, new String[]{String.valueOf(stationId),
                    String.valueOf(stationName), String.valueOf(tripId)});
            String minBeforeValue = "";
            if (cur.moveToFirst()) {
                minBeforeValue = cur.getString(0);
            }

            return minBeforeValue;
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(".........\u00cbRROR...........");
        } finally {
            if (cur != null)
                cur.close();
        }
        return "";
    }

    /**
     * Always adds a new row, even when the key already exists. The logged value is the new row id,
     * or -1 on failure. Closing the helper afterwards ends any database object obtained from it
     * earlier.
     */
    public void insertAlarm(String stationName, String stationId, String tripId, String alarmTime,
                            String minBefore) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(stationNameColumn, stationName);
        values.put(stationIdColumn, stationId);
        values.put(tripIdColumn, tripId);
        values.put(alarmTimeColumn, alarmTime);
        values.put(minBeforeColumn, minBefore);
        // insert row
        long todo_id = db.insert("alarmhistory", null, values);
        Log.e("Record inserted", todo_id + "");
        this.close();
    }

    /**
     * Rewrites all five columns of every row matching the name, id and trip, putting the same
     * values back into the key columns. The WHERE arguments here run name, id, trip. The logged
     * number is the count of rows changed, which is 0 when nothing matches, and in that case no
     * row is added.
     */
    public void updateAlarm(String stationName, String stationId, String tripId, String alarmTime,
                            String minBefore) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(stationNameColumn, stationName);
        values.put(stationIdColumn, stationId);
        values.put(tripIdColumn, tripId);
        values.put(alarmTimeColumn, alarmTime);
        values.put(minBeforeColumn, minBefore);
        //the columns  for the WHERE clause
        String selection = "stationName=? AND stationId=? AND tripId=?";

        //the values for the WHERE clause
        String[] selectionArgs = {String.valueOf(stationName), String.valueOf(stationId), String.valueOf(tripId)};

        // update row
        long todo_id = db.update("alarmhistory", values, selection, selectionArgs);
        Log.e("Record updated", todo_id + "");
        this.close();
    }

    /**
     * Runs only when the database file is first created. The statements lack IF NOT EXISTS, so
     * they must not run on a database that already has these tables.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(TICKET_HISTORY_TABLE_CREATE);
        database.execSQL(ALARM_HISTORY_TABLE_CREATE);
        database.execSQL(ALARM_HISTORY_TABLE_CREATE_SCH);
    }


    /**
     * Discards all data instead of migrating it. The drops must come before onCreate, or its
     * CREATE statements would fail on the existing tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS tickethistory");
        database.execSQL("DROP TABLE IF EXISTS alarmhistory");
        database.execSQL("DROP TABLE IF EXISTS schalarmhistory");
        onCreate(database);
    }
}
