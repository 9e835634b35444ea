/*
 * Connects thermometers over GATT through one shared instance, keeping one GATT per device address
 * and running reads and writes one at a time. queue() appends an operation and drive() starts it
 * on its device's GATT. An operation that waits for completion is held in mCurrentOperation until
 * the GATT callback reports a read, a write, a descriptor write or a disconnect of its device;
 * operationCompleted then starts the next one. Connection state, discovered services and RSSI go
 * out as EventBus events, while notifications go straight to the listeners registered for that
 * characteristic UUID. mGatts, mQueue and mListeners are only touched under the instance lock.
 */
package com.garvimex.new_termosha.bluetooth.gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import com.garvimex.new_termosha.App;
import com.garvimex.new_termosha.bluetooth.gatt.operations.GattCharacteristicReadOperation;
import com.garvimex.new_termosha.bluetooth.gatt.operations.GattOperation;
import com.garvimex.new_termosha.triggers.Trigger;

import org.droidparts.bus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the GATT of each connected device and runs queued operations one at a time: the next one
 * starts when the GATT reports the current one done. Connection changes, discovered services and
 * RSSI are posted on the EventBus under the Trigger names.
 */
public class GattManager2 {

    /**
     * Created lazily by getInstance; the class lock makes two first calls share one instance.
     */
    private static GattManager2 sInstance;

    /**
     * Keyed by device MAC address. Queued operations for an address with no entry are dropped by
     * drive().
     */
    private final Map<String, BluetoothGatt> mGatts = new HashMap<>();
    private final LinkedList<GattOperation> mQueue = new LinkedList<>();
    /**
     * Non-null only while an operation that reported a completion callback is waiting for it;
     * while it is set, drive() starts nothing.
     */
    private GattOperation mCurrentOperation;
    /**
     * Keyed by characteristic UUID, not by device, so a listener hears that characteristic from
     * every connected device, with the address passed along.
     */
    private final Map<UUID, List<CharacteristicChangeListener>> mListeners = new HashMap<>();
    private BluetoothAdapter mBluetoothAdapter;

    public static synchronized GattManager2 getInstance() {
        if (sInstance == null) {
            sInstance = new GattManager2();
        }
        return sInstance;
    }

    public void setBluetoothAdapter(BluetoothAdapter bluetoothAdapter) {
        mBluetoothAdapter = bluetoothAdapter;
    }

    /**
     * A second call for an address already present does nothing, so each device has one GATT. With
     * autoConnect false, the connection is attempted directly.
     */
    public synchronized void connectDevice(BluetoothDevice device) {
        if (!mGatts.containsKey(device.getAddress())) {
            mGatts.put(device.getAddress(), device.connectGatt(App.context, false, mGattCallback));
        }
    }

    public synchronized int getConnectionsNumber() {
        return mGatts.size();
    }

    /**
     * Asks every GATT to disconnect; each one is reported by a connection-state event.
     */
    public synchronized void disconnectDevices() {
        // Entries stay in mGatts after disconnecting; only closeAndRemoveGatt or removeGatt remove
        // them, so getConnectionsNumber still counts them.
        for (BluetoothGatt gatt : mGatts.values()) {
            gatt.disconnect();
        }
    }

    /**
     * Drops the queued operations and the one running.
     */
    public synchronized void reset() {
        // A request already sent to the device is not cancelled; its late callback just calls
        // operationCompleted, which clears the empty slot and drives again.
        mQueue.clear();
        mCurrentOperation = null;
    }

    /**
     * Runs on the caller's thread, so the operation starts at once when nothing is waiting.
     */
    public synchronized void queue(GattOperation operation) {
        mQueue.add(operation);
        drive();
    }

    /**
     * close releases the GATT client, while removeGatt only forgets the entry without closing it.
     */
    public synchronized void closeAndRemoveGatt(String address) {
        BluetoothGatt gatt = mGatts.remove(address);
        if (gatt != null) {
            gatt.close();
        }
    }

    public synchronized void removeGatt(String address) {
        mGatts.remove(address);
    }

    public synchronized void addCharacteristicChangeListener(UUID characteristicUuid, CharacteristicChangeListener listener) {
        List<CharacteristicChangeListener> listeners = mListeners.get(characteristicUuid);
        if (listeners == null) {
            listeners = new ArrayList<>();
            mListeners.put(characteristicUuid, listeners);
        }
        listeners.add(listener);
    }

    /**
     * Starts queued operations until one waits for its completion; an operation whose device has
     * no GATT is dropped.
     */
    private synchronized void drive() {
        // Example: the queue holds read A and then write B for one device. A reports a completion
        // callback, becomes current and is executed, and the loop stops. B starts only when
        // onCharacteristicRead calls operationCompleted. An operation without a completion
        // callback is executed and the loop moves straight on.
        while (mCurrentOperation == null && !mQueue.isEmpty()) {
            GattOperation operation = mQueue.poll();
            BluetoothGatt gatt = mGatts.get(operation.getDevice().getAddress());
            // The operation is discarded without running and without being told.
            if (gatt == null) {
                Logger.d("no connection for " + operation.getDevice().getAddress());
                continue;
            }
            if (operation.hasAvailableCompletionCallback()) {
                mCurrentOperation = operation;
            }
            operation.execute(gatt);
        }
    }

    /**
     * Called from the GATT callback threads. Clearing the slot first lets drive() start the next
     * operation.
     */
    private synchronized void operationCompleted() {
        mCurrentOperation = null;
        drive();
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String address = gatt.getDevice().getAddress();
            // Services are discovered on every connect; TRIGGER_SERVICES_DISCOVERED follows from
            // onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // A device that disconnects never delivers the pending completion, so the waiting
                // operation for that address is released here; otherwise the queue would stay
                // blocked.
                synchronized (GattManager2.this) {
                    if (mCurrentOperation != null && mCurrentOperation.getDevice().getAddress().equals(address)) {
                        operationCompleted();
                    }
                }
            }
            // Posted for every new state, including intermediate ones, after the queue has been
            // released.
            EventBus.postEvent(Trigger.TRIGGER_CONNECTION_STATE_CHANGED, new ConnectionStateChangedBundle(address, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Carries STATE_CONNECTED whatever the discovery status is.
            EventBus.postEvent(Trigger.TRIGGER_SERVICES_DISCOVERED,
                    new ConnectionStateChangedBundle(gatt.getDevice().getAddress(), BluetoothProfile.STATE_CONNECTED));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            GattOperation operation = mCurrentOperation;
            // The callback gets the characteristic only on success and only when the current
            // operation is a read; the queue advances either way.
            if (status == BluetoothGatt.GATT_SUCCESS && operation instanceof GattCharacteristicReadOperation) {
                ((GattCharacteristicReadOperation) operation).onRead(characteristic);
            }
            operationCompleted();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // The status is not checked, so a failed write still advances the queue.
            operationCompleted();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            operationCompleted();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // The list is copied under the lock, so listeners run outside it and can add listeners
            // without disturbing this loop.
            List<CharacteristicChangeListener> listeners;
            synchronized (GattManager2.this) {
                listeners = mListeners.get(characteristic.getUuid());
                listeners = listeners != null ? new ArrayList<>(listeners) : new ArrayList<>();
            }
            for (CharacteristicChangeListener listener : listeners) {
                listener.onCharacteristicChanged(gatt.getDevice().getAddress(), characteristic);
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            // The bundle carries no address, so receivers cannot tell which device the RSSI came
            // from.
            EventBus.postEvent(Trigger.TRIGGER_RSSI_RECEIVED, new ConnectionRssiBundle(rssi));
        }
    };

    /**
     * Posted with TRIGGER_CONNECTION_STATE_CHANGED and TRIGGER_SERVICES_DISCOVERED.
     */
    public static class ConnectionStateChangedBundle {
        public final String mAddress;
        /**
         * One of the BluetoothProfile STATE_ constants.
         */
        public final int mNewState;

        public ConnectionStateChangedBundle(String address, int newState) {
            mAddress = address;
            mNewState = newState;
        }
    }

    /**
     * Posted with TRIGGER_RSSI_RECEIVED.
     */
    public static class ConnectionRssiBundle {
        public final int mRssi;

        public ConnectionRssiBundle(int rssi) {
            mRssi = rssi;
        }
    }
}
