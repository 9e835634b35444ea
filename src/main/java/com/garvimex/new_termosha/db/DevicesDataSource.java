/*
 * Stores devices in SQLite keyed by their address and remembers one of them as the default.
 * getInstance lazily creates one shared helper and one shared instance. open must run before any
 * query, because it sets the database handle that every read and write uses, and close shuts the
 * helper. Rows become device objects through cursorToGarvimexDevice. The default device is found
 * in two steps: its address is read from def_device, then its row is looked up in devices.
 */
package com.garvimex.new_termosha.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.garvimex.new_termosha.model.GarvimexDevice;

public class DevicesDataSource {

    /**
     * Static and package-visible, created once in getInstance and shared by every caller.
     */
    static DBOpenHelper mDBOpenHelper;

    private static DevicesDataSource instance;

    /**
     * Null until open runs.
     */
    private SQLiteDatabase mDatabase;

    /**
     * Builds the helper before the instance, each only on the first call.
     */
    public static DevicesDataSource getInstance() {
        if (mDBOpenHelper == null) {
            mDBOpenHelper = new DBOpenHelper();
        }
        if (instance == null) {
            instance = new DevicesDataSource();
        }
        return instance;
    }

    public void open() throws SQLException {
        mDatabase = mDBOpenHelper.getWritableDatabase();
    }

    public void close() {
        // Closes the helper and with it the database; call open again before further reads or
        // writes.
        mDBOpenHelper.close();
    }

    public void saveGarvimexDevice(GarvimexDevice dev) {
        // Inserts only when no row has this address, so saving a known device changes nothing, not
        // even its name.
        if (getGarvimexDevice(dev.getAddress()) == null) {
            ContentValues values = new ContentValues();
            values.put(DBOpenHelper.COLUMN_ADDRESS, dev.getAddress());
            values.put(DBOpenHelper.COLUMN_NAME, dev.getName());
            // If the serial number is null, the column is left out and stays NULL;
            // cursorToGarvimexDevice then leaves the field unset.
            if (dev.getSerialNumber() != null) {
                values.put(DBOpenHelper.COLUMN_SN, dev.getSerialNumber());
            }

            mDatabase.insert(DBOpenHelper.DEVICE_TABLE_NAME, null, values);
        }
    }

    public GarvimexDevice getGarvimexDevice(String address) {
        Cursor cursor = mDatabase.query(DBOpenHelper.DEVICE_TABLE_NAME, null, DBOpenHelper.COLUMN_ADDRESS + " = ?", new String[]{address}, null, null, null);
        GarvimexDevice dev = null;
        // The address is the primary key, so at most one row matches; no match gives null.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            dev = cursorToGarvimexDevice(cursor);
            cursor.close();
        } else {
            cursor.close();
            return null;
        }
        return dev;
    }

    public GarvimexDevice getDefaultDevice() {
        Cursor cursor = mDatabase.query(DBOpenHelper.DEFAULT_DEVICE_TABLE_NAME, null, null, null, null, null, null);

        String address;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Only the first row's dev_id is read.
            address = cursor.getString(cursor.getColumnIndex(DBOpenHelper.COLUMN_DEF_DEVICE_ID));
            cursor.close();
        } else {
            cursor.close();
            return null;
        }
        // If that address has no row in devices, findDeviceById returns null.
        return findDeviceById(address);
    }

    public GarvimexDevice findDeviceById(String dev_id) {
        Cursor cursor = mDatabase.query(DBOpenHelper.DEVICE_TABLE_NAME, null, DBOpenHelper.COLUMN_ADDRESS + " = ?", new String[]{dev_id}, null, null, null);
        GarvimexDevice garvimexDevice = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            garvimexDevice = cursorToGarvimexDevice(cursor);
        }
        cursor.close();
        return garvimexDevice;
    }

    public void markDeviceAsDefault(GarvimexDevice device) {
        // Returns before touching the table when there is no address, so the previous default
        // stays.
        if ((device == null) || (device.getAddress() == null)) return;
        // Deleting first leaves the one row inserted below as the only default.
        clearDefaultDevicesTable();
        ContentValues values = new ContentValues();
        values.put(DBOpenHelper.COLUMN_DEF_DEVICE_ID, device.getAddress());
        mDatabase.insert(DBOpenHelper.DEFAULT_DEVICE_TABLE_NAME, null, values);
    }

    private void clearDefaultDevicesTable() {
        mDatabase.delete(DBOpenHelper.DEFAULT_DEVICE_TABLE_NAME, null, null);
    }

    /**
     * Columns are found by name, so the order of columns in the query doesn't matter.
     */
    private GarvimexDevice cursorToGarvimexDevice(Cursor cursor) {
        GarvimexDevice rd = new GarvimexDevice();
        rd.setAddress(cursor.getString(cursor.getColumnIndex(DBOpenHelper.COLUMN_ADDRESS)));
        rd.setName(cursor.getString(cursor.getColumnIndex(DBOpenHelper.COLUMN_NAME)));
        String sn = cursor.getString(cursor.getColumnIndex(DBOpenHelper.COLUMN_SN));
        if (sn != null) {
            rd.setSerialNumber(sn);
        }
        return rd;
    }

}
