/*
 * Stand-in for the Bluetooth LE thermometer (a device), played on Robolectric's Bluetooth shadows:
 * it advertises the Health Thermometer service with its serial number as service data and its
 * name in the scan response, accepts a
 * GATT connection and service discovery, answers the battery read, sends the temperatures a run
 * gives it (intermediate ones as notifications, predicted and final as indications, each a flags
 * byte and an IEEE-11073 FLOAT), records what is written to it, turns itself off after a shutdown
 * write and can drop the connection; as on a device, the app hears of a disconnection later than
 * the call that caused it.
 */
package termosha.host;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.garvimex.new_termosha.bluetooth.GarvimexBluetoothProfile;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Thermometer {

    private static final String NAME = "Termosha";
    private static final int NOTIFY = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
    private static final int INDICATE = BluetoothGattCharacteristic.PROPERTY_INDICATE;
    private static final int READ = BluetoothGattCharacteristic.PROPERTY_READ;
    private static final int WRITE = BluetoothGattCharacteristic.PROPERTY_WRITE;

    private final BluetoothDevice mDevice;
    private final String mSerial;
    private final int mRssi;
    private final BluetoothGattCharacteristic mIntermediate, mFinal, mPredicted, mBattery;
    private final List<BluetoothGattService> mServices = new ArrayList<>();
    private final List<String> mWrites = new ArrayList<>();
    private BluetoothGatt mGatt;

    public Thermometer(String address, String serial, int rssi, int batteryLevel) {
        shadowOf(adapter()).setEnabled(true);
        shadowOf(((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE))
                .getAdapter()).setEnabled(true);
        mDevice = ShadowBluetoothDevice.newInstance(address);
        shadowOf(mDevice).setName(NAME);
        mSerial = serial;
        mRssi = rssi;

        BluetoothGattService health = service(GarvimexBluetoothProfile.HEALTH_THERMOMETER_SERVICE);
        mIntermediate = characteristic(health, GarvimexBluetoothProfile.INTERMEDIATE_TEMPERATURE, NOTIFY);
        mFinal = characteristic(health, GarvimexBluetoothProfile.TEMPERATURE_MEASUREMENT, INDICATE);
        BluetoothGattService vendor = service(GarvimexBluetoothProfile.RELSIBPROFILE_SERV);
        mPredicted = characteristic(vendor, GarvimexBluetoothProfile.RELSIBPROFILE_TEMP, INDICATE);
        characteristic(vendor, GarvimexBluetoothProfile.RELSIBPROFILE_MODE, WRITE);
        characteristic(vendor, GarvimexBluetoothProfile.RELSIBPROFILE_RESET_MEAS_FLAG, WRITE);
        characteristic(vendor, GarvimexBluetoothProfile.RELSIBPROFILE_SHUTDOWN, WRITE);
        BluetoothGattService battery = service(GarvimexBluetoothProfile.BATTERY_SERVICE);
        mBattery = characteristic(battery, GarvimexBluetoothProfile.BATTERY_LEVEL, READ);
        // The battery level stays at this value for every read, while a real device's level falls
        // as it is used.
        mBattery.setValue(new byte[]{(byte) batteryLevel});

        shadowOf(mDevice).setGattConnectionInterceptor(this::accept);
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    /**
     * Sends one advertisement to the running LE scans whose filters it passes.
     */
    public void advertise() {
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        adv.write(new byte[]{3, 0x03, 0x09, 0x18}, 0, 4);
        byte[] serial = mSerial.getBytes(StandardCharsets.US_ASCII);
        UUID key = GarvimexBluetoothProfile.SERIAL_NUMBER_SERVICE;
        ByteBuffer data = ByteBuffer.allocate(18 + serial.length).order(ByteOrder.LITTLE_ENDIAN);
        data.put((byte) (17 + serial.length)).put((byte) 0x21)
                .putLong(key.getLeastSignificantBits()).putLong(key.getMostSignificantBits()).put(serial);
        adv.write(data.array(), 0, data.capacity());
        // the scan response: the complete local name
        adv.write(NAME.length() + 1);
        adv.write(0x09);
        adv.write(NAME.getBytes(StandardCharsets.US_ASCII), 0, NAME.length());
        // Advertising data and scan response go into one record here with no length limit, while
        // on air they are separate packets of at most 31 bytes each and only active scans ask for
        // the response.
        ScanResult result = new ScanResult(mDevice, ScanRecord.parseFromBytes(adv.toByteArray()), mRssi,
                SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = shadowOf(adapter().getBluetoothLeScanner());
        // like a real advertisement it passes: only the scans running now hear it
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            boolean heard = scan.scanFilters() == null || scan.scanFilters().isEmpty();
            for (ScanFilter filter : scan.scanFilters() == null ? new ArrayList<ScanFilter>() : scan.scanFilters()) {
                heard |= filter.matches(result);
            }
            if (heard && scan.scanCallback() != null) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
    }

    /** The adapter that scanners use, BluetoothAdapter.getDefaultAdapter(). */
    @SuppressWarnings("deprecation")
    private static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public void sendIntermediate(float celsius) {
        send(mIntermediate, celsius);
    }

    public void sendPredicted(float celsius) {
        send(mPredicted, celsius);
    }

    public void sendFinal(float celsius) {
        send(mFinal, celsius);
    }

    /**
     * What was written to the thermometer, in order, as "characteristic UUID=bytes in hex".
     */
    public List<String> getWrites() {
        return mWrites;
    }

    public static String write(UUID characteristic, int... bytes) {
        StringBuilder hex = new StringBuilder();
        for (int b : bytes) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return characteristic + "=" + hex;
    }

    public boolean isConnected() {
        return mGatt != null && shadowOf(mGatt).isConnected();
    }

    /**
     * The thermometer goes away: the link drops.
     */
    public void disconnect() {
        if (isConnected()) {
            shadowOf(mGatt).notifyDisconnection(mDevice.getAddress());
        }
    }

    private void accept(BluetoothGatt gatt) {
        mGatt = gatt;
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        for (BluetoothGattService service : mServices) {
            shadow.addDiscoverableService(service);
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                shadow.allowCharacteristicNotification(c);
            }
        }
        shadow.setRssi(mRssi);
        shadow.setGattCallback(new Recorder(shadow.getGattCallback()));
        shadow.notifyConnection(mDevice.getAddress());
    }

    private void send(BluetoothGattCharacteristic characteristic, float celsius) {
        int mantissa = Math.round(celsius * 100);
        characteristic.setValue(new byte[]{0, (byte) mantissa, (byte) (mantissa >> 8), (byte) (mantissa >> 16), (byte) -2});
        // Every value reaches the app whether or not it enabled this characteristic's
        // notifications or indications, unlike a real peripheral, which sends neither until the
        // client writes the configuration descriptor.
        shadowOf(mGatt).getGattCallback().onCharacteristicChanged(mGatt, characteristic);
    }

    private BluetoothGattService service(UUID uuid) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        mServices.add(service);
        return service;
    }

    private static BluetoothGattCharacteristic characteristic(BluetoothGattService service, UUID uuid, int properties) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if ((properties & (NOTIFY | INDICATE)) != 0) {
            c.addDescriptor(new BluetoothGattDescriptor(GarvimexBluetoothProfile.CLIENT_CHARACTERISTIC_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        service.addCharacteristic(c);
        return c;
    }

    /**
     * Passes every GATT event on to the app and keeps what the app writes.
     */
    private class Recorder extends BluetoothGattCallback {
        private final BluetoothGattCallback mApp;

        Recorder(BluetoothGattCallback app) {
            mApp = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // as on a device, the app hears of a disconnection after its disconnect() returns
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                new Handler(Looper.getMainLooper()).post(() -> mApp.onConnectionStateChange(gatt, status, newState));
            } else {
                mApp.onConnectionStateChange(gatt, status, newState);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mApp.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            mApp.onCharacteristicRead(gatt, c, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            byte[] value = c.getValue();
            int[] bytes = new int[value.length];
            for (int i = 0; i < value.length; i++) {
                bytes[i] = value[i];
            }
            mWrites.add(write(c.getUuid(), bytes));
            mApp.onCharacteristicWrite(gatt, c, status);
            if (c.getUuid().equals(GarvimexBluetoothProfile.RELSIBPROFILE_SHUTDOWN)) {
                new Handler(Looper.getMainLooper()).post(Thermometer.this::disconnect);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic c) {
            mApp.onCharacteristicChanged(gatt, c);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor d, int status) {
            mApp.onDescriptorWrite(gatt, d, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            mApp.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            mApp.onMtuChanged(gatt, mtu, status);
        }
    }
}
