/*
 * Finds and talks to a single BLE thermometer. Scans are filtered by the health thermometer
 * service UUID, and each named result becomes a GarvimexDevice, with a temperature and serial
 * number parsed from its service data. New devices are saved to the database and pushed to a
 * ManagerListener. Connections go through GattManager2, whose connection-state and
 * service-discovery events come back through the @ReceiveEvents handlers and update the current
 * device held in DataContainer. Once services are discovered for a connected current device, it
 * queues a battery read, staggered notification subscriptions and measurement reset writes, and it
 * registers temperature listeners. Switching devices closes existing connections first and
 * connects the pending device from the disconnect event.
 */
package com.garvimex.new_termosha.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import com.garvimex.new_termosha.App;
import com.garvimex.new_termosha.bluetooth.gatt.CharacteristicChangeListener;
import com.garvimex.new_termosha.bluetooth.gatt.GattCharacteristicReadCallback;
import com.garvimex.new_termosha.bluetooth.gatt.GattManager2;
import com.garvimex.new_termosha.bluetooth.gatt.GattOperationBundle;
import com.garvimex.new_termosha.bluetooth.gatt.Logger;
import com.garvimex.new_termosha.bluetooth.gatt.operations.GattCharacteristicReadOperation;
import com.garvimex.new_termosha.bluetooth.gatt.operations.GattCharacteristicWriteOperation;
import com.garvimex.new_termosha.bluetooth.gatt.operations.GattSetNotificationOperation;
import com.garvimex.new_termosha.db.DevicesDataSource;
import com.garvimex.new_termosha.model.DataContainer;
import com.garvimex.new_termosha.model.GarvimexDevice;
import com.garvimex.new_termosha.utils.LogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.droidparts.annotation.bus.ReceiveEvents;

public class GarvimexBluetoothManager {
    public static final String TAG = GarvimexBluetoothManager.class.getSimpleName();
    /**
     * Milliseconds (45 s) that connectDevice waits for a connection before calling timeoutExpired;
     * a STATE_CONNECTED event cancels this wait by clearing mTimeoutHandler.
     */
    private final int CONNECTION_TIMEOUT = 45000;
    /**
     * Static, so it is shared by every instance; it runs mStopScanRunnable, which onScanAllowed
     * removes and reposts so that a repeated scan request pushes the stop deadline back instead of
     * adding a second timer.
     */
    private static final Handler mHandler = new Handler();
    /**
     * Carries only the connection-timeout callback, which is why clearing every callback and
     * message on it when a connection arrives touches nothing else.
     */
    private static final Handler mTimeoutHandler = new Handler();
    Handler handler = new Handler();
    /**
     * True from scanner.startScan until stopScan; it keeps the same scanCallback from being
     * started twice and makes stopScan a no-op when repeated.
     */
    private boolean mIsScanning = false;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothManager mBluetoothManager;
    /**
     * The devices shown in the list; updateListView may insert the connected current device at
     * index 0.
     */
    private List<GarvimexDevice> mDevicesList;
    BluetoothLeScanner scanner;
    private ParcelUuid mUuid;

    /**
     * Milliseconds a scan runs before mStopScanRunnable stops it.
     */
    private static final long SCAN_DURATION = 45_000;
    DevicesDataSource mDevicesDataSource;


    GattManager2 mGattManager;
    public long mStartScanTime;

    //provisional device to communicate if has current device
    private GarvimexDevice mPotentialDevice;

    /**
     * While true, disconnect events close and remove the GATT instead of only removing it, and the
     * pending mPotentialDevice is held back; it is cleared once GattManager2 reports zero
     * connections.
     */
    private boolean mClosingConnections;
    private boolean mReadingSerialNumbers;

    private GarvimexDevice mReconnectingDevice;

    private boolean mEstablishConnection;

    /**
     * Dereferenced with no null check by most methods and callbacks, so it must be set before
     * scanning or connecting.
     */
    public ManagerListener mManagerListener;


    @Inject
    public GarvimexBluetoothManager() {
        // Relies on App.context already being set when the injected constructor runs.
        mBluetoothManager = (BluetoothManager) App.context.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        // getAdapter returns null on hardware without Bluetooth, and in that case scanner stays
        // null.
        if (mBluetoothAdapter != null) {
            scanner = mBluetoothAdapter.getBluetoothLeScanner();
        }
        mDevicesDataSource = DevicesDataSource.getInstance();
        mGattManager = GattManager2.getInstance();
        mDevicesList = new ArrayList<>();
        mUuid = new ParcelUuid(GarvimexBluetoothProfile.HEALTH_THERMOMETER_SERVICE);
    }

    public BluetoothAdapter getmBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    public BluetoothManager getmBluetoothManager() {
        return mBluetoothManager;
    }

    /**
     * Loads the default device from the database and connects to it.
     * The listener is notified when the connection timeout expires.
     */
    public void connectDevice() {
        mDevicesDataSource.open();
        // The current device is replaced by the stored default even when that default is null.
        DataContainer.getInstance().setCurrentDevice(mDevicesDataSource.getDefaultDevice());
        mDevicesDataSource.close();
        if (DataContainer.getInstance().getCurrentDevice() != null) {
            connectAsCurrentDevice(DataContainer.getInstance().getCurrentDevice());
        }
        // Posted whether or not a default device existed, so with none stored the listener still
        // receives timeoutExpired after 45 s.
        mTimeoutHandler.postDelayed(() -> {
            mManagerListener.timeoutExpired();
        }, CONNECTION_TIMEOUT);
    }

    /**
     * Marks the device as current and default and starts the GATT connection.
     */
    private void connectAsCurrentDevice(GarvimexDevice device) {
        DataContainer.getInstance().setCurrentDevice(device);
        DataContainer.getInstance().getCurrentDevice()
                .setCurrent(true);
        // CONNECTING marks the wait; the STATE_CONNECTED event later sets CONNECTED, and
        // serviceDiscovered acts only on a CONNECTED current device.
        DataContainer.getInstance().getCurrentDevice().setConnectionState(GarvimexDevice.CONNECTING);

        // Persisting the device as default lets a later connectDevice() reconnect to it without
        // scanning.
        markAsDefaultDeviceDB(device);
        mGattManager.connectDevice(mBluetoothAdapter.getRemoteDevice(DataContainer.getInstance().getCurrentDevice().getAddress()));
    }

    public void connectSelectedDevice(GarvimexDevice garvimexDevice) {
        mManagerListener.closeDevicesList();
        mPotentialDevice = garvimexDevice;
        //close connection and on callback connect to device using it address
        if (mGattManager.getConnectionsNumber() > 0) {
            mClosingConnections = true;
            mGattManager.disconnectDevices();
        } else{
            connectAsCurrentDevice(garvimexDevice);
        }
    }

    public void toggleScan(boolean scan) {
        if (!scan) {
            startScan();
        }
    }

    public void disconnectDevice() {
        disconnectDevice(DataContainer.getInstance().getCurrentDevice());
    }

    public void setManagerListener(ManagerListener managerListener) {
        this.mManagerListener = managerListener;
    }

    public void setBluetoothAdapter(BluetoothAdapter bluetoothAdapter) {
        this.mBluetoothAdapter = bluetoothAdapter;
        mGattManager.setBluetoothAdapter(mBluetoothAdapter);
    }

    public void updateDevicesList(GarvimexDevice garvimexDevice) {
        // Duplicates are judged by GarvimexDevice.equals, so repeated scan results for an equal
        // device are neither stored nor redrawn again.
        if (!mDevicesList.contains(garvimexDevice)) {
            mDevicesList.add(garvimexDevice);
            // Saved on every first sighting in the current list, and onScanAllowed empties that
            // list, so each new scan saves the same devices again.
            saveDeviceToDB(garvimexDevice);
            updateListView();
        }
    }

    /**
     * Stops scanning and shortly after sets up battery reading, notifications and temperature listeners
     *
     * @param device connected device
     */
    private void connectDevice(final GarvimexDevice device) {
        // The scan is stopped before any GATT traffic is queued for the connected device.
        if (mIsScanning) {
            stopScan();
        }
        // The rest of the setup runs 100 ms later on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                connectAfterDelay(device);
            }
        }, 100);
    }


    public void connectAfterDelay(GarvimexDevice device) {
        BluetoothDevice bluetoothDevice = mBluetoothAdapter.getRemoteDevice(device.getAddress());
        mGattManager.reset();
        // Queue order here is battery read, then the first subscription and the mode write, with
        // further subscriptions and the reset flag added later by delayed runnables.
        readBatteryLevel(bluetoothDevice);
        subscribeNotifications(device);
        temperatureRead(device);
    }

    private void readBatteryLevel(BluetoothDevice device) {
        mGattManager.queue(new GattCharacteristicReadOperation(device, GarvimexBluetoothProfile.BATTERY_SERVICE, GarvimexBluetoothProfile.BATTERY_LEVEL,
                new GattCharacteristicReadCallback() {
                    @Override
                    public void call(BluetoothGattCharacteristic characteristic) {
                        // Read as a signed 8-bit value at offset 0, so a byte of 0x64 gives 100,
                        // while any byte above 0x7F comes out negative.
                        int batteryLevel = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_SINT8, 0);
                        Log.d(TAG, "battery level = " + batteryLevel);
                        //Process battery level
                        mManagerListener.onReceiveBatteryLevel(batteryLevel);
                    }
                }));
    }

    private void updateListView() {
        // The connected current device is put back at the top when the list lacks it, for example
        // after onScanAllowed or clearDevicesList emptied the list.
        if (DataContainer.getInstance().getCurrentDevice() != null &&
                !mDevicesList.contains(DataContainer.getInstance().getCurrentDevice()) &&
                DataContainer.getInstance().getCurrentDevice().getConnectionState() == GarvimexDevice.CONNECTED) {
            mDevicesList.add(0, DataContainer.getInstance().getCurrentDevice());
        }
        mManagerListener.onUpdateDevicesListView(mDevicesList);
    }

    private int getConnectedDevicesCount() {
        int count = 0;
        for (GarvimexDevice device : mDevicesList) {
            if (device.getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
                count++;
            }
        }
        return count;
    }

    /**
     * Sends the shutdown command to the current device.
     */
    private void disconnectDevice(GarvimexDevice device) {
        turnOffDevice();
    }

    private void turnOffDevice() {
        if (DataContainer.getInstance().getCurrentDevice() != null) {
            // The state is set to DISCONNECTED before the shutdown write is queued, so the UI
            // state changes before the link actually drops.
            DataContainer.getInstance().getCurrentDevice().setConnectionState(GarvimexDevice.DISCONNECTED);

            mGattManager.queue(
                    new GattCharacteristicWriteOperation(
                            mBluetoothAdapter.getRemoteDevice(DataContainer.getInstance().getCurrentDevice().getAddress()),
                            GarvimexBluetoothProfile.RELSIBPROFILE_SERV,
                            GarvimexBluetoothProfile.RELSIBPROFILE_SHUTDOWN,
                            GarvimexBluetoothProfile.SHUTDOWN_THERMOMETER));
        }
    }

    public void clearDevicesList() {
        // An explicit iterator is used because removing inside a for-each loop throws
        // ConcurrentModificationException.
        Iterator<GarvimexDevice> iterator = mDevicesList.iterator();
        while (iterator.hasNext()) {
            GarvimexDevice device = iterator.next();
            // Devices that are CONNECTING or CONNECTED stay in the list.
            if (device.getConnectionState() == GarvimexDevice.DISCONNECTED) {
                iterator.remove();
            }
        }
        updateListView();
    }

    @ReceiveEvents(name = "services_discovered")
    public void serviceDiscovered(String eventName, GattManager2.ConnectionStateChangedBundle bundle) {
        String macAddress = bundle.mAddress;
        System.out.println(GarvimexBluetoothManager.TAG + " " + macAddress + " " + "SERVICE_DISCOVERED");
        // The bundle's address is only logged; setup always targets the current device, and only
        // when it is already CONNECTED.
        if (DataContainer.getInstance().getCurrentDevice() != null && DataContainer.getInstance().getCurrentDevice().getConnectionState() == GarvimexDevice.CONNECTED) {
            connectDevice(DataContainer.getInstance().getCurrentDevice());
        }
    }

    @ReceiveEvents(name = "trigger_connection_state_changed")
    public void connectionStateChanged(String eventName, GattManager2.ConnectionStateChangedBundle bundle) {
        String macAddress = bundle.mAddress;
        if (bundle.mNewState == BluetoothProfile.STATE_DISCONNECTED) {
            System.out.println(GarvimexBluetoothManager.TAG + " " + macAddress + " " + "STATE_DISCONNECTED");
            // During a deliberate teardown the GATT is closed as well as removed, and the flag
            // drops once no connections remain.
            if (mClosingConnections) {
                mGattManager.closeAndRemoveGatt(macAddress);
                if (mGattManager.getConnectionsNumber() == 0) {
                    mClosingConnections = false;
                }
            } else {
                mGattManager.removeGatt(macAddress);
            }
            // Only a disconnect of the current device changes its state, empties the whole list
            // and can start the pending connection.
            if (DataContainer.getInstance().getCurrentDevice() != null && DataContainer.getInstance().
                    getCurrentDevice().getAddress().equals(macAddress)) {
                DataContainer.getInstance().getCurrentDevice().setConnectionState(GarvimexDevice.DISCONNECTED);
                if (mDevicesList.contains(DataContainer.getInstance().getCurrentDevice())) {
                    mDevicesList.clear();
                    updateListView();
                }
                // The pending device is connected only after the teardown has finished, and it is
                // then nulled so that later disconnects do not reconnect it.
                if (mPotentialDevice != null && !mClosingConnections) {
                    if (mPotentialDevice.getConnectionState() == GarvimexDevice.DISCONNECTED) {
                        mPotentialDevice.setConnectionState(GarvimexDevice.CONNECTING);
                        connectAsCurrentDevice(mPotentialDevice);
                        mPotentialDevice = null;
                    }
                }
            }
            mManagerListener.onDisconnectedDevice();
        } else if (bundle.mNewState == BluetoothProfile.STATE_CONNECTED) {
            System.out.println(GarvimexBluetoothManager.TAG + " " + macAddress + " " + "STATE_CONNECTED");
            if (DataContainer.getInstance().getCurrentDevice() != null) {
                DataContainer.getInstance().getCurrentDevice().setConnectionState(GarvimexDevice.CONNECTED);
                // Cancels the 45 s timeout posted by connectDevice.
                mTimeoutHandler.removeCallbacksAndMessages(null);
                mManagerListener.onConnectedDevice();
                mManagerListener.onConnectedDevice();
            }
        }
    }

    @ReceiveEvents(name = "trigger_rssi_received")
    public void rssiReceived(String eventName, GattManager2.ConnectionRssiBundle bundle) {
        mManagerListener.onReceiveRssi(bundle.mRssi);
    }

    private void temperatureRead(GarvimexDevice garvimexDevice) {
        // Listeners are keyed only by characteristic UUID and ignore macAddress, so a change on
        // any connected device reaches them.
        mGattManager.addCharacteristicChangeListener(GarvimexBluetoothProfile.INTERMEDIATE_TEMPERATURE, new CharacteristicChangeListener() {
            @Override
            public void onCharacteristicChanged(String macAddress, BluetoothGattCharacteristic characteristic) {

                // FORMAT_FLOAT reads 4 bytes as an IEEE-11073 32-bit float, skipping byte 0 (the
                // flags byte in Health Thermometer data); for example, bytes 0x71 0x01 0x00 0xFF
                // give mantissa 0x000171 = 369 and exponent -1, which is 36.9.
                float temper = characteristic.getFloatValue(BluetoothGattCharacteristic.FORMAT_FLOAT, 1);
                Log.d(TAG, "temperature = " + temper);
                mManagerListener.onReceiveIntermediateTemperature(temper);
            }
        });

        mGattManager.addCharacteristicChangeListener(GarvimexBluetoothProfile.RELSIBPROFILE_TEMP, new CharacteristicChangeListener() {
            @Override
            public void onCharacteristicChanged(String macAddress, BluetoothGattCharacteristic characteristic) {
                //Process temperature
                float temper = characteristic.getFloatValue(BluetoothGattCharacteristic.FORMAT_FLOAT, 1);
                Log.d(TAG, "predicted temperature = " + temper);
                mManagerListener.onReceivePredictedTemperature(temper);
            }
        });

        mGattManager.addCharacteristicChangeListener(GarvimexBluetoothProfile.TEMPERATURE_MEASUREMENT, new CharacteristicChangeListener() {
            @Override
            public void onCharacteristicChanged(String macAddress, BluetoothGattCharacteristic characteristic) {
                // The flag is set before the shutdown write so the disconnect that follows closes
                // and removes the GATT, and a pending device is not connected in the meantime.
                mClosingConnections = true;
                turnOffDevice();
                float temper = characteristic.getFloatValue(BluetoothGattCharacteristic.FORMAT_FLOAT, 1);
                mManagerListener.onReceiveFinishedTemperature(temper);
                Log.d(TAG, "finished temper");
            }
        });


    }

    private void subscribeNotifications(GarvimexDevice garvimexDevice) {
        final BluetoothDevice bd = mBluetoothAdapter.getRemoteDevice(garvimexDevice.getAddress());
        GattOperationBundle gattOperationBundle = new GattOperationBundle();
        GattSetNotificationOperation operation = new GattSetNotificationOperation(bd, GarvimexBluetoothProfile.HEALTH_THERMOMETER_SERVICE,
                GarvimexBluetoothProfile.INTERMEDIATE_TEMPERATURE, GarvimexBluetoothProfile.CLIENT_CHARACTERISTIC_CONFIG,
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);

        gattOperationBundle.addOperation(operation);
        mGattManager.queue(operation);

        // The subscriptions are staggered: TEMPERATURE_MEASUREMENT indications are queued 2 s
        // after the first subscription, and RELSIBPROFILE_TEMP indications 4 s after it.
        final Handler delayHandler = new Handler(Looper.getMainLooper());
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGattManager.queue(new GattSetNotificationOperation(bd, GarvimexBluetoothProfile.HEALTH_THERMOMETER_SERVICE,
                        GarvimexBluetoothProfile.TEMPERATURE_MEASUREMENT, GarvimexBluetoothProfile.CLIENT_CHARACTERISTIC_CONFIG,
                        BluetoothGattDescriptor.ENABLE_INDICATION_VALUE));
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mGattManager.queue(new GattSetNotificationOperation(bd, GarvimexBluetoothProfile.RELSIBPROFILE_SERV,
                                GarvimexBluetoothProfile.RELSIBPROFILE_TEMP, GarvimexBluetoothProfile.CLIENT_CHARACTERISTIC_CONFIG,
                                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE));
                    }
                }, 2000);

            }
        }, 2000);

        // Runs right away, so its mode write is queued ahead of both delayed subscriptions.
        resetMeasurement();

    }

    @ReceiveEvents(name = "notification_result")
    public void notification(String eventName, NotificationResult result) {
    }

    public void resetMeasurement() {
        // The current device must be non-null here, because its address is read without a check.
        mGattManager.queue(new GattCharacteristicWriteOperation(
                mBluetoothAdapter.getRemoteDevice(DataContainer.getInstance().getCurrentDevice().getAddress()),
                GarvimexBluetoothProfile.RELSIBPROFILE_SERV,
                GarvimexBluetoothProfile.RELSIBPROFILE_MODE,
                new byte[]{0x01}
        ));

        final BluetoothDevice bd = mBluetoothAdapter.getRemoteDevice(DataContainer.getInstance().getCurrentDevice().getAddress());
        final Handler delayHandler = new Handler(Looper.getMainLooper());
        // The reset-flag write goes out 3 s after the mode write, which falls between the 2 s and
        // 4 s subscriptions queued by subscribeNotifications.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGattManager.queue(new GattCharacteristicWriteOperation(bd, GarvimexBluetoothProfile.RELSIBPROFILE_SERV,
                        GarvimexBluetoothProfile.RELSIBPROFILE_RESET_MEAS_FLAG, new byte[]{0x01}));
            }
        }, 3000);
    }

    /**
     * asks the listener to check the permission; scanning starts in onScanAllowed
     */
    private void startScan() {
        // Scanning starts only when the listener later calls onScanAllowed.
        mManagerListener.checkPermission();

    }

    public void onScanAllowed() {
        // Each scan starts from an empty list; updateListView puts back only a connected current
        // device.
        mDevicesList.clear();
        updateListView();

        // The field, so that stopScan stops the scanner that this scan was started on.
        scanner = mBluetoothAdapter.getBluetoothLeScanner();
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();

        List<ScanFilter> filters = new ArrayList<>();
        filters.add(new ScanFilter.Builder().setServiceUuid(mUuid).build());
        // If a scan is already running, only the 45 s stop timer restarts; scanner.startScan is
        // not called again.
        if (!mIsScanning) {
            mIsScanning = true;
            scanner.startScan(filters, settings, scanCallback);
            mStartScanTime = System.currentTimeMillis();
            mHandler.postDelayed(mStopScanRunnable, SCAN_DURATION);
        } else {
            mHandler.removeCallbacks(mStopScanRunnable);
            mHandler.postDelayed(mStopScanRunnable, SCAN_DURATION);
        }

        mManagerListener.onStartScan();
    }

    public void stopScan() {
        if (mIsScanning) {
            scanner.stopScan(scanCallback);
            mIsScanning = false;
            mManagerListener.onStopScan();
        }
    }

    private Runnable mStopScanRunnable = new Runnable() {

        @Override
        public void run() {
            stopScan();
            // Integer division truncates the duration, so 44 999 ms logs as 44 sec.
            Logger.i("stop scanning, scan duration is " + (System.currentTimeMillis() - mStartScanTime) / 1000 + " sec");
        }
    };

    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            Log.d("BLUETOOTH", result.toString());
            BluetoothDevice device = result.getDevice();
            // Results without a name are skipped.
            if (device != null && device.getAddress() != null && device.getName() != null) {
                GarvimexDevice garvimexDevice = new GarvimexDevice(result.getDevice().getName(), result.getDevice().getAddress());

                if (result.getScanRecord().getServiceData() != null) {
                    Map<ParcelUuid, byte[]> serviceData = result.getScanRecord().getServiceData();
                    ParcelUuid uuid = new ParcelUuid(GarvimexBluetoothProfile.HEALTH_THERMOMETER_SERVICE);
                    if (serviceData.containsKey(uuid)) {
                        // The service data bytes are turned into text with the platform charset
                        // and trimmed before parsing; if parsing fails, the temperature is left
                        // unset and the device is still listed.
                        String temper = new String(serviceData.get(uuid));
                        Log.d(TAG, temper);
                        try {
                            float temperF = Float.parseFloat(temper.trim());
                            garvimexDevice.setTemperature(temperF);
                        } catch (NumberFormatException e) {
                            Log.w(TAG, "unparsable temperature in service data", e);
                        }
                    }

                    uuid = new ParcelUuid(GarvimexBluetoothProfile.SERIAL_NUMBER_SERVICE);
                    if (serviceData.containsKey(uuid)) {
                        // The serial number is stored as the decoded text, with no trimming.
                        String serialNumber = new String(serviceData.get(uuid));
                        Log.d(TAG, serialNumber);
                        garvimexDevice.setSerialNumber(serialNumber);
                    }
                }
                LogHelper.logDebug(TAG, garvimexDevice.toString());
                // A device already present under equals() is neither replaced nor saved again.
                updateDevicesList(garvimexDevice);
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
        }

        @Override
        public void onScanFailed(int errorCode) {
        }
    };


    /**
     * The data source is opened and closed around each single write.
     */
    private void saveDeviceToDB(GarvimexDevice device) {
        mDevicesDataSource.open();
        mDevicesDataSource.saveGarvimexDevice(device);
        mDevicesDataSource.close();
    }

    private void markAsDefaultDeviceDB(GarvimexDevice device) {
        mDevicesDataSource.open();
        mDevicesDataSource.markDeviceAsDefault(device);
        mDevicesDataSource.close();
    }


    /**
     * Callbacks run on whatever thread delivers the scan, GATT or bus event.
     */
    public interface ManagerListener {
        void onUpdateDevicesListView(List<GarvimexDevice> devices);

        void onConnectedDevice();

        void onDisconnectedDevice();

        void onStartScan();

        void onStopScan();

        void onReceiveRssi(int rssi);

        void onReceiveBatteryLevel(int level);

        void onReceivePredictedTemperature(float predictedTemperature);

        void onReceiveIntermediateTemperature(float intermediateTemperature);

        void onReceiveFinishedTemperature(float finishTemperature);

        void checkPermission();

        void receiveNotificationResult(NotificationResult result);

        void onDeviceListUpdated(List<GarvimexDevice> updatedList);

        void closeDevicesList();

        void timeoutExpired();

        void displayInitialState();
    }

}
