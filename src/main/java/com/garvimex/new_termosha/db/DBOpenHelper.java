/*
 * Defines the SQLite schema of the app's local database file (table and column names plus the
 * create statements for five tables) and opens that file through the droidparts helper. The tables
 * are made when the file is first created, and on a version change they are dropped and built
 * again. DevicesDataSource builds its queries and ContentValues from the column and table
 * constants declared here.
 */
package com.garvimex.new_termosha.db;

import android.database.sqlite.SQLiteDatabase;

import com.garvimex.new_termosha.App;
import com.garvimex.new_termosha.utils.LogHelper;

import org.droidparts.persist.sql.AbstractDBOpenHelper;

public class DBOpenHelper extends AbstractDBOpenHelper {

    private static final String TAG = "DBOpenHelper";

    private static final String DB_FILE = "new_termosha.db";
    /**
     * Kept with the file; a higher value on an existing file makes onUpgrade run.
     */
    private static final int DB_VERSION = 1;

    public static final String COLUMN_DEF_DEVICE_ID = "dev_id";

    public static final String COLUMN_COLOR = "color";
    public static final String COLUMN_TEXT = "message";
    public static final String COLUMN_USER_ID = "user_id";

    public static final String COLUMN_TEMPERATURE = "temp";
    public static final String COLUMN_DATE = "date";

    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_SN = "serial_number";
    public static final String COLUMN_ADDRESS = "address";
    public static final String COLUMN_AGE = "age";
    public static final String COLUMN_POSITION = "position";
    /**
     * Integer primary key of the def_device, users, history and note tables; SQLite fills it in
     * when an insert leaves it out, as the def_device insert in DevicesDataSource does.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PHOTO = "photo";

    public static final String DEVICE_TABLE_NAME = "devices";
    /**
     * The address is the primary key, so a second insert with the same address fails;
     * saveGarvimexDevice checks for an existing row first.
     */
    public static final String DEVICE_TABLE_CREATE =
            "create table " + DEVICE_TABLE_NAME + "(" + COLUMN_ADDRESS + " text primary key not null, " + COLUMN_NAME + " text, " + COLUMN_SN + " text);";

    public static final String DEFAULT_DEVICE_TABLE_NAME = "def_device";
    /**
     * Holds the address of the default device in dev_id; DevicesDataSource deletes every row
     * before inserting, so it keeps one row there.
     */
    public static final String DEFAULT_DEVICE_TABLE_CREATE =
            "create table " + DEFAULT_DEVICE_TABLE_NAME + "(" + COLUMN_ID + " integer PRIMARY KEY, " + COLUMN_DEF_DEVICE_ID + " text);";

    public static final String USER_TABLE_NAME = "users";
    public static final String USER_TABLE_CREATE =
            "create table " + USER_TABLE_NAME + "(" + COLUMN_ID + " integer PRIMARY KEY, " + COLUMN_NAME + " text, "
                    + COLUMN_AGE + " text, " + COLUMN_POSITION + " integer, " + COLUMN_PHOTO + " text);";

    public static final String TABLE_NAME_HISTORY = "history";
    public static final String HISTORY_TABLE_CREATE =
            "create table " + TABLE_NAME_HISTORY + "(" + COLUMN_ID + " integer PRIMARY KEY, " + COLUMN_TEMPERATURE + " real, "
                    + COLUMN_DATE + " text, " + COLUMN_USER_ID + " integer);";

    public static final String TABLE_NAME_NOTE = "note";
    public static final String NOTE_TABLE_CREATE =
            "create table " + TABLE_NAME_NOTE + "(" + COLUMN_ID + " integer PRIMARY KEY, " + COLUMN_USER_ID + " integer, "
                    + COLUMN_DATE + " text, " + COLUMN_COLOR + " integer, " + COLUMN_TEXT + " text);";

    public DBOpenHelper() {
        // App.context must already be set when the first instance is built, since it is the
        // context used to open the file.
        super(App.context, DB_FILE, DB_VERSION);
        LogHelper.logDebug(TAG, "DBOpenHelper constructor");
    }

    @Override
    public void onCreateTables(SQLiteDatabase sqLiteDatabase) {
        LogHelper.logDebug(TAG, "onCreateTables");
        sqLiteDatabase.execSQL(DEVICE_TABLE_CREATE);
        sqLiteDatabase.execSQL(DEFAULT_DEVICE_TABLE_CREATE);
        sqLiteDatabase.execSQL(USER_TABLE_CREATE);
        sqLiteDatabase.execSQL(HISTORY_TABLE_CREATE);
        sqLiteDatabase.execSQL(NOTE_TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Both version arguments are ignored, so any upgrade drops the tables and rebuilds them
        // through onCreate, and all stored rows are lost.
        dropTables(sqLiteDatabase);
        onCreate(sqLiteDatabase);
    }
}
