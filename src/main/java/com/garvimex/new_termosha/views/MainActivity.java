/*
 * Bridges the libGDX game and Android. The game calls the ActionResolver methods here. Each data
 * call opens the data source, runs one query and closes it again, and screen work is posted with
 * runOnUiThread. joinThermometer subscribes to the Rx streams of the BluetoothViewModel managers
 * and turns each thermometer event into a game event through toGame. The measurement and the
 * current device live in the DataContainer singleton, which the game and this activity share.
 * onDestroy disposes the subscriptions and stops the clock.
 */
package com.garvimex.new_termosha.views;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.badlogic.gdx.utils.Array;
import com.garvimex.new_termosha.BuildConfig;
import com.garvimex.new_termosha.R;
import com.garvimex.new_termosha.bluetooth_new.BluetoothViewModel;
import com.garvimex.new_termosha.bluetooth_new.DiscoveredBluetoothDevice;
import com.garvimex.new_termosha.bluetooth_new.ConnectionManager;
import com.garvimex.new_termosha.bluetooth_new.ScannerManager;
import com.garvimex.new_termosha.model.Events;
import com.garvimex.new_termosha.model.GarvimexDevice;
import com.garvimex.new_termosha.model.PushRecipient;
import com.garvimex.new_termosha.utils.MeasurementTimer;
import com.garvimex.new_termosha.views.push.VolleySing;
import com.garvimex.new_termosha.views.push.VolleySingleton;
import com.garvimex.new_termosha.core.ActionResolver;
import com.garvimex.new_termosha.core.TermoshaGame;
import com.garvimex.new_termosha.db.DevicesDataSource;
import com.garvimex.new_termosha.db.UsersDataSource;
import com.garvimex.new_termosha.di.ViewModelFactory;
import com.garvimex.new_termosha.model.DataContainer;
import com.garvimex.new_termosha.model.ListItem;
import com.garvimex.new_termosha.model.Measurement;
import com.garvimex.new_termosha.model.User;
import com.garvimex.new_termosha.utils.ImagePicker;
import com.garvimex.new_termosha.views.about.AboutActivity;
import com.garvimex.new_termosha.views.chart.ParcelableUser;
import com.garvimex.new_termosha.views.history.HistoryActivity;
import com.garvimex.new_termosha.views.history.HistoryDialog;
import com.garvimex.new_termosha.views.push.PushActivity;
import com.garvimex.new_termosha.views.stats.StatisticActivity;

import dagger.android.support.DaggerAppCompatActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Hosts the game in GameFragment and does what the game asks of Android: profiles, photos, the
 * other screens, the thermometer. Game calls arrive on the GL thread: Android UI work goes through runOnUiThread,
 * and what the game gets back is posted to it with Gdx.app.postRunnable.
 */
public class MainActivity extends DaggerAppCompatActivity implements ActionResolver, AndroidFragmentApplication.Callbacks {

    private static final String TAG = "MainActivity";
    /**
     * Request code for the photo picker; onActivityResult ignores every other code.
     */
    private static final int REQUEST_PHOTO = 1;

    @Inject
    DevicesDataSource mDeviceDataSource;
    @Inject
    UsersDataSource mUsersDataSource;
    @Inject
    TermoshaGame mGame;
    @Inject
    ViewModelFactory factory;
    @Inject
    BluetoothViewModel btViewModel;

    /**
     * Holds every subscription made in joinThermometer, so onDestroy can drop them together.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private MeasurementTimer mTimer;
    /** The connected thermometer, whose signal and battery the game reads from DataContainer. */
    private GarvimexDevice mDevice;
    /** Set while the connected thermometer is dropped for one chosen from the list. */
    private volatile boolean mSwitching;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Set before the fragment that shows the game is added.
        mGame.setActionResolver(this);
        // Each tick posts UPDATE_TIMER and, on the GL thread, adds sec seconds to the current
        // measurement's time.
        mTimer = new MeasurementTimer(sec -> toGame(Events.UPDATE_TIMER, () -> measurement().incrementTime(sec)));
        joinThermometer();
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.gdxContainer, new GameFragment()).commit();
        }
    }

    /**
     * The profile's readings, newest first, for HistoryDialog.
     */
    public List<ListItem> getTemperatureRecords(Long userId) {
        // The data source is closed before the list is returned.
        mUsersDataSource.open();
        List<ListItem> records = mUsersDataSource.getTemperatureRecordsByUser(userId);
        mUsersDataSource.close();
        return records;
    }

    @Override
    public void setCurrentUser(User user) {
        // A new Measurement is created for each chosen profile, so the previous profile's readings
        // do not carry over.
        DataContainer.getInstance().setUser(user);
        Measurement measurement = new Measurement();
        measurement.setUser(user);
        DataContainer.getInstance().setMeasurement(measurement);
    }

    @Override
    public long saveUser(User user) {
        mUsersDataSource.open();
        long id = mUsersDataSource.saveUser(user);
        mUsersDataSource.close();
        return id;
    }

    @Override
    public void updateUser(User user) {
        mUsersDataSource.open();
        mUsersDataSource.updateUser(user);
        mUsersDataSource.close();
    }

    @Override
    public void removeUser(User user) {
        mUsersDataSource.open();
        mUsersDataSource.removeUser(user);
        mUsersDataSource.close();
    }

    @Override
    public void loadUsers() {
        mUsersDataSource.open();
        final Array<User> users = mUsersDataSource.getAllUsers();
        mUsersDataSource.close();
        // SplashScreen asks from its constructor, before the game keeps the screen, so the list
        // is handed over on the next frame.
        Gdx.app.postRunnable(() -> mGame.setUsersList(users));
    }

    @Override
    public void loadPhoto() {
        // Posted to the UI thread because game calls arrive on the GL thread.
        runOnUiThread(() -> startActivityForResult(ImagePicker.getPickImageIntent(this), REQUEST_PHOTO));
    }

    /**
     * The picked or taken picture is kept in the files folder; the game reads it there by its
     * relative name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PHOTO) {
            return;
        }
        Uri uri = ImagePicker.getImageUriFromResult(this, resultCode, data);
        if (uri == null) {
            return;
        }
        // The name is read before copying. An existing file with that name is overwritten, since
        // FileOutputStream truncates it.
        final String fileName = ImagePicker.sFileName;
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(new File(getFilesDir(), fileName))) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end. For a 20,000-byte picture
            // the chunks are 8192, 8192 and 3616 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.w(TAG, "picture not saved", e);
            // On failure the temporary file is kept and the game is not told.
            return;
        }
        ImagePicker.deleteTempFile(this);
        // The game loads the texture on its own thread.
        Gdx.app.postRunnable(() -> mGame.displayTexture(fileName));
    }

    @Override
    public void openAboutActivity() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    /**
     * Without a profile, the history of all profiles; with one, its readings in a dialog.
     */
    @Override
    public void openHistoryActivity(User user) {
        if (user == null) {
            startActivity(new Intent(this, HistoryActivity.class));
            return;
        }
        final Bundle args = new Bundle();
        // The profile id is passed as a string under the key user_id.
        args.putString("user_id", String.valueOf(user.getId()));
        runOnUiThread(() -> {
            HistoryDialog dialog = new HistoryDialog();
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), "history");
        });
    }

    @Override
    public void openStatistic() {
        startActivity(new Intent(this, StatisticActivity.class));
    }

    @Override
    public void openChart(User user) {
        Intent intent = new Intent(this, HistoryActivity2.class);
        // The User is wrapped in ParcelableUser so it can travel as an Intent extra.
        intent.putExtra(HistoryActivity2.USER_KEY, new ParcelableUser(user));
        startActivity(intent);
    }

    @Override
    public void openPushActivity() {
        startActivity(new Intent(this, PushActivity.class));
    }

    @Override
    public void showToast(final CharSequence toast) {
        runOnUiThread(() -> Toast.makeText(this, toast, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void setScreenRotation(final boolean enabled) {
        // Enabled allows every orientation; otherwise the sensor chooses between the two landscape
        // orientations.
        runOnUiThread(() -> setRequestedOrientation(enabled
                ? ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE));
    }

    @Override
    public String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    @Override
    public void closeApp() {
        finish();
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * Turns the thermometer's events into the game's codes (model.Events). Each one is posted to the
     * game, which applies it on its own thread before updateView.
     */
    private void joinThermometer() {
        ConnectionManager connection = btViewModel.getCnManager();
        ScannerManager scanner = btViewModel.getScManager();
        // An intermediate reading updates both the measurement and the game's mTemp field.
        mDisposables.add(connection.intermediateLive.subscribe(t -> toGame(Events.UPDATE_INTERMEDIATE_TEMPERATURE, () -> {
            measurement().setIntermediateTemperature(t);
            mGame.mTemp = t;
        })));
        mDisposables.add(connection.predictedLive.subscribe(t -> toGame(Events.UPDATE_PREDICTED_TEMPERATURE, () -> {
            measurement().setPredictableTemperature(t);
            mGame.setMaxTemperature(t);
        })));
        // On the final reading, the measurement is marked COMPLETED, isFinished is set, the clock
        // stops and finishMeasurement saves and sends the result, all on the GL thread.
        mDisposables.add(connection.finishLive.subscribe(t -> toGame(Events.UPDATE_MEASUREMENT_TEMPERATURE, () -> {
            measurement().setMeasurementTemperature(t);
            measurement().setMeasuringState(Measurement.COMPLETED);
            DataContainer.getInstance().isFinished = true;
            mGame.setFinishTemperature(t);
            mTimer.stopTimer();
            finishMeasurement(t);
        })));
        // RSSI and battery are stored on mDevice, which is also the device the game reads from
        // DataContainer.
        mDisposables.add(connection.rssiLive.subscribe(rssi -> toGame(Events.UPDATE_RSSI, () -> mDevice.setRssi(rssi))));
        mDisposables.add(connection.batteryLive.subscribe(level ->
                toGame(Events.UPDATE_BATTERY_LEVEL, () -> mDevice.setmBatteryLevel(level))));
        // Scanning starting or stopping changes only the game's view; no data is updated.
        mDisposables.add(scanner.scanSubj.subscribe(on -> toGame(on ? Events.START_SCANNING : Events.STOP_SCANNING, () -> { })));
        mDisposables.add(scanner.timeOutSbj.subscribe(seconds ->
                toGame(Events.UPDATE_CONNECTING_INFO, () -> DataContainer.getInstance().setConnectionState(seconds))));
        mDisposables.add(scanner.devicesSubj.subscribe(devices -> toGame(Events.REFRESH_DEVICE_LIST, () -> mGame.setDeviceList(devices))));
        // Any state value not listed below is ignored.
        mDisposables.add(btViewModel.connectionLive.subscribe(state -> {
            switch (state) {
                case BluetoothViewModel.onDeviceConnecting:
                    toGame(Events.CONNECTED_DEVICE, () -> { });
                    break;
                case BluetoothViewModel.onDeviceReady:
                    toGame(Events.START_MEASUREMENT, () -> {
                        // The thermometer chosen from the list or by the scanner is taken from
                        // DataContainer and becomes the current device.
                        DiscoveredBluetoothDevice chosen = DataContainer.getInstance().getNewCurrentDevice();
                        mDevice = new GarvimexDevice(chosen.getName(), chosen.getAddress());
                        mDevice.setConnectionState(GarvimexDevice.CONNECTED);
                        DataContainer.getInstance().setCurrentDevice(mDevice);
                        measurement().setMeasuringState(Measurement.MEASURING);
                        DataContainer.getInstance().isFinished = false;
                        mGame.onConnectedDevice();
                        // The clock starts only when the connection is ready.
                        mTimer.startTimer();
                    });
                    break;
                case BluetoothViewModel.onDeviceFailedToConnect:
                    toGame(Events.TIMEOUT_EXPIRED, () -> { });
                    break;
                case BluetoothViewModel.onDeviceDisconnected:
                    // a switch to another thermometer keeps the measurement screen
                    toGame(mSwitching ? Events.SHOW_INITIAL_MEAS_STATE : Events.DISCONNECTED_DEVICE, () -> {
                        mTimer.stopTimer();
                        if (mDevice != null) {
                            mDevice.setConnectionState(GarvimexDevice.DISCONNECTED);
                        }
                        mGame.onDisconnectedDevice();
                    });
                    break;
            }
        }));
    }

    /**
     * Runs the change and updateView in one runnable, so the game redraws only after the data has
     * changed. Events reach the game in the order they were posted.
     */
    private void toGame(final int event, final Runnable change) {
        Gdx.app.postRunnable(() -> {
            change.run();
            mGame.updateView(event);
        });
    }

    private Measurement measurement() {
        return DataContainer.getInstance().getMeasurement();
    }

    /**
     * The final reading is kept for the profile and sent to the push recipients and the Telegram
     * channel.
     */
    private void finishMeasurement(float temperature) {
        User user = measurement().getUser();
        if (user == null) {
            return;
        }
        mUsersDataSource.open();
        // The reading is saved for the profile before any notification is sent.
        mUsersDataSource.saveTemperature(0, temperature, user);
        mUsersDataSource.close();
        // Formatted once, as day.month.year hours:minutes in the default locale and time zone, so
        // every push and the channel message carry the same text.
        String date = new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date());
        // Recipients with a missing or empty id are skipped.
        for (PushRecipient recipient : mUsersDataSource.getPushRecipientList()) {
            if (recipient.getFbId() != null && !recipient.getFbId().isEmpty()) {
                VolleySing.getInstance().sendNotification(PushActivity.createFinishPushMessage(this,
                        recipient.getFbId(), user.getName(), date, String.valueOf(temperature)), this);
            }
        }
        // One message per reading. For example, a profile named Test with a reading of 36.6 gives
        // "Test: 36.6 °C, " followed by the date.
        VolleySingleton.INSTANCE.sendRequest(user.getName() + ": " + temperature + " °C, " + date);
    }

    @Override
    protected void onDestroy() {
        // Disposing the subscriptions stops new events from being posted to the game after the
        // activity is gone.
        mDisposables.clear();
        mTimer.stopTimer();
        super.onDestroy();
    }

    @Override
    public void toggleScan(boolean turnOnOff) {
        // False always stops the scan; true starts one only if none is running.
        if (!turnOnOff) {
            btViewModel.getScManager().stopScan();
        } else if (!btViewModel.getScManager().isScanning) {
            // the scan that found the connected thermometer may still run
            btViewModel.getScManager().startScan();
        }
    }

    /**
     * Closes the list and connects the chosen thermometer, once the connected one is dropped, and
     * remembers it, as the scanner does with the one it picks.
     */
    @Override
    public void connectSelectedDevice(DiscoveredBluetoothDevice device) {
        toGame(Events.CLOSE_DEVICE_LIST, () -> { });
        toggleScan(false);
        DataContainer.getInstance().setNewCurrentDevice(device);
        // The address is saved under device in the prefs file so it can be found again later.
        getSharedPreferences("prefs", MODE_PRIVATE).edit().putString("device", device.getAddress()).apply();
        btViewModel.getScManager().isConnected = true;
        // Connects directly, with up to two retries 100 ms apart.
        Runnable connect = () -> btViewModel.getCnManager().connect(device.getDevice()).retry(2, 100).useAutoConnect(false).enqueue();
        // The old connection is dropped only if one exists. The new connect runs from the
        // disconnect's done callback, so the two connections never overlap.
        mSwitching = btViewModel.getCnManager().isConnected();
        if (mSwitching) {
            btViewModel.getCnManager().disconnect().done(dropped -> {
                mSwitching = false;
                connect.run();
            }).enqueue();
        } else {
            connect.run();
        }
    }

    /**
     * Scans; the scanner then connects the saved or the strongest thermometer.
     */
    @Override
    public void connectDevice() {
        btViewModel.getScManager().startScan();
    }

    /**
     * Turns the thermometer off and drops the connection.
     */
    @Override
    public void disconnectDevice() {
        // The thermometer is asked to switch off before the disconnect is queued.
        btViewModel.getCnManager().turnOffDevice();
        btViewModel.getCnManager().disconnect().enqueue();
    }

    @Override
    public void disconnect() {
        disconnectDevice();
    }

    /**
     * Starts the thermometer's measurement and its clock again; the game is told, not asked to restart.
     */
    @Override
    public void restartMeasurement() {
        // The thermometer is reset first. isFinished is cleared at once, and the measurement is
        // restarted later on the GL thread.
        btViewModel.getCnManager().resetMeasurement();
        DataContainer.getInstance().isFinished = false;
        toGame(Events.RESET_MEASUREMENT, () -> {
            measurement().restartWithSameDevice();
            // Only with a ready connection does the measurement go back to MEASURING and the clock
            // restart; otherwise it stays restarted but idle.
            if (btViewModel.isReady) {
                measurement().setMeasuringState(Measurement.MEASURING);
                mTimer.startTimer();
            }
        });
    }

    @Override
    public void onShowDeviceList(boolean isShow) {
        toggleScan(isShow);
    }

    @Override
    public void onShowMeasurementScreen() {
        // The clock resumes only on a ready connection.
        if (btViewModel.isReady) {
            mTimer.startTimer();
        }
    }

    /**
     * Scanning and the measurement's clock run only while the measurement screen shows.
     */
    @Override
    public void onHideMeasurementScreen() {
        mTimer.stopTimer();
        if (btViewModel.getScManager().isScanning) {
            btViewModel.getScManager().stopScan();
        }
    }
}
