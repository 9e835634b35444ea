package com.garvimex.new_termosha.bluetooth_new;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Scan entry for one device, identified by its address. Keeps the latest scan result, signal
 * history and advertised serial number.
 */
public class DiscoveredBluetoothDevice implements Parcelable {
    private ScanResult lastScanResult;
    private BluetoothDevice device;
    private String name;
    private int rssi = 0;
    private int previousRssi;
    /**
     * Starts at -128 so that any real reading above it becomes the maximum.
     */
    private int highestRssi = -128;
    private long refreshTime = 0 ;
    private String serialNumber;

    /**
     * Конструктор без параметров
     */
    public DiscoveredBluetoothDevice() {

    }

    /**
     * Fields must be read in the same order writeToParcel writes them. refreshTime and
     * serialNumber are not parcelled, so a restored copy has refreshTime 0 and serialNumber null.
     */
    private DiscoveredBluetoothDevice(Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        lastScanResult = in.readParcelable(ScanResult.class.getClassLoader());
        name = in.readString();
        rssi = in.readInt();
        previousRssi = in.readInt();
        highestRssi = in.readInt();
    }

    /**
     * Конструктор
     * @param scanResult - результат сканирования
     * @param refreshTime - времени обновления
     */
    public DiscoveredBluetoothDevice(ScanResult scanResult, long refreshTime) {
        // The device comes from this first result. update() never replaces it and never checks
        // matches().
        device = scanResult.getDevice();
        this.refreshTime = refreshTime;
        update(scanResult);
    }


    /**
     * Возвращает серийный номер устройства
     * @return строку серийного номера
     */
    public String getSerialNumber() {
        return serialNumber;
    }


    /**
     * The serial is taken from service data under SERIAL_NUMBER_SERVICE and decoded with the
     * default charset. If it is absent, the previous serial is kept.
     */
    private void parseSerial() {
        ParcelUuid serialNumberUuid = new ParcelUuid(GarvimexProfile.SERIAL_NUMBER_SERVICE);
        if (lastScanResult.getScanRecord() != null
                && lastScanResult.getScanRecord().getServiceData() != null
                && lastScanResult.getScanRecord().getServiceData().containsKey(serialNumberUuid)) {
            byte[] serialBytes = lastScanResult.getScanRecord().getServiceData().get(serialNumberUuid);
            serialNumber = new String(serialBytes);
        }
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    /**
     * Устанавливает время обновления
     * @param refreshTime - время обновления
     */
    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    /**
     * Возвращает bluetooth устройство
     * @return BluetoothDevice устройство
     */
    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * Возвращает адрес устройсва
     * @return строку адрес устройства
     */
    public String getAddress() {
        return device.getAddress();
    }

    /**
     * Возвращает имя устройства
     * @return строку имени устройства
     */
    public String getName() {
        return name;
    }

    /**
     * Возвращает RSSI
     * @return int RSSI
     */
    public int getRssi() {
        return rssi;
    }

    /**
     * Возвращает результат сканирования
     * @return ScanResult
     */
    public ScanResult getScanResult() {
        return lastScanResult;
    }

    /**
     * Возвращает самый наибольший уровень сигнала для данного устройства
     * @return int highestRssi
     */
    public int getHighestRssi() {
        return highestRssi;
    }

    /**
     * Sorts RSSI into levels 0-4 at the bounds 10, 28, 45 and 65, and returns true only when the
     * level changes. Example: 20 to 30 crosses 28 (level 1 to 2), so true; 30 to 40 stays at 2, so
     * false. Any value at or below 10, including every negative one, is level 0.
     */
    boolean hasRssiLevelChanged() {
        final int oldLevel = previousRssi <= 10 ? 0
                : previousRssi <= 28 ? 1
                : previousRssi <= 45 ? 2
                : previousRssi <= 65 ? 3 : 4;
        final int newLevel = rssi <= 10 ? 0
                : rssi <= 28 ? 1
                : rssi <= 45 ? 2
                : rssi <= 65 ? 3 : 4;
        return oldLevel != newLevel;
    }

    /**
     * Обновляет данные из результатов сканирования
     * @param scanResult - результаты сканирования
     */
    public void update(@NonNull final ScanResult scanResult) {
        // previousRssi must take rssi before rssi is overwritten, or hasRssiLevelChanged would
        // compare the new value with itself.
        this.lastScanResult = scanResult;
        // Without a scan record the name becomes null, even if an earlier result carried one.
        this.name = scanResult.getScanRecord() != null ?
                scanResult.getScanRecord().getDeviceName() : null;
        //устанавливаем предыдущий уровень сигнала
        this.previousRssi = this.rssi;
        //получаем актуальный уровень сигнала
        this.rssi = scanResult.getRssi();
        //если актуальный сигнал сильнее максимального
        if (this.highestRssi < this.rssi)
            this.highestRssi = this.rssi;
        //приваиваем актуальный серийник
        parseSerial();
    }

    /**
     * Проверяет принадлежность данных результата сканирования данному устройству
     * @param scanResult - результат сканирования
     * @return boolean true если данные принадлежат, и false если не принадлежат
     */
    public boolean matches(@NonNull final ScanResult scanResult) {
        // Matches by address string only, the same rule equals uses.
        return this.device.getAddress().equals(scanResult.getDevice().getAddress());
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof DiscoveredBluetoothDevice) {
            final DiscoveredBluetoothDevice other = (DiscoveredBluetoothDevice) obj;
            return this.device.getAddress().equals(other.device.getAddress());
        }
        // obj is not a DiscoveredBluetoothDevice here, so it cannot be this object and the
        // identity check always returns false.
        return super.equals(obj);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeParcelable(lastScanResult, flags);
        dest.writeString(name);
        dest.writeInt(rssi);
        dest.writeInt(previousRssi);
        dest.writeInt(highestRssi);
    }

    public static final Creator<DiscoveredBluetoothDevice> CREATOR = new Creator<DiscoveredBluetoothDevice>() {
        @Override
        public DiscoveredBluetoothDevice createFromParcel(Parcel in) {
            return new DiscoveredBluetoothDevice(in);
        }

        @Override
        public DiscoveredBluetoothDevice[] newArray(int size) {
            return new DiscoveredBluetoothDevice[size];
        }
    };
}
