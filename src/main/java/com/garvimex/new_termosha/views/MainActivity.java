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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import javax.inject.Inject;

/**
 * Hosts the game in GameFragment and does what the game asks of Android: profiles, photos, the
 * other screens. Game calls arrive on the GL thread: Android UI work goes through runOnUiThread,
 * and what the game gets back is posted to it with Gdx.app.postRunnable.
 */
public class MainActivity extends DaggerAppCompatActivity implements ActionResolver, AndroidFragmentApplication.Callbacks {

    private static final String TAG = "MainActivity";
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        mGame.setActionResolver(this);
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.gdxContainer, new GameFragment()).commit();
        }
    }

    /**
     * The profile's readings, newest first, for HistoryDialog.
     */
    public List<ListItem> getTemperatureRecords(Long userId) {
        mUsersDataSource.open();
        List<ListItem> records = mUsersDataSource.getTemperatureRecordsByUser(userId);
        mUsersDataSource.close();
        return records;
    }

    @Override
    public void setCurrentUser(User user) {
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
        final String fileName = ImagePicker.sFileName;
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(new File(getFilesDir(), fileName))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.w(TAG, "picture not saved", e);
            return;
        }
        ImagePicker.deleteTempFile(this);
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

    // The thermometer is not joined to the game yet: these calls are only logged.

    @Override
    public void toggleScan(boolean turnOnOff) {
        Log.d(TAG, "toggleScan: the thermometer is not joined yet");
    }

    @Override
    public void connectSelectedDevice(DiscoveredBluetoothDevice device) {
        Log.d(TAG, "connectSelectedDevice: the thermometer is not joined yet");
    }

    @Override
    public void connectDevice() {
        Log.d(TAG, "connectDevice: the thermometer is not joined yet");
    }

    @Override
    public void disconnectDevice() {
        Log.d(TAG, "disconnectDevice: the thermometer is not joined yet");
    }

    @Override
    public void disconnect() {
        Log.d(TAG, "disconnect: the thermometer is not joined yet");
    }

    @Override
    public void restartMeasurement() {
        Log.d(TAG, "restartMeasurement: the thermometer is not joined yet");
    }

    @Override
    public void onShowDeviceList(boolean isShow) {
        Log.d(TAG, "onShowDeviceList: the thermometer is not joined yet");
    }

    @Override
    public void onShowMeasurementScreen() {
        Log.d(TAG, "onShowMeasurementScreen: the thermometer is not joined yet");
    }

    @Override
    public void onHideMeasurementScreen() {
        Log.d(TAG, "onHideMeasurementScreen: the thermometer is not joined yet");
    }
}
