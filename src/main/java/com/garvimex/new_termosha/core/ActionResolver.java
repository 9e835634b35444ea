/*
 * Actions the application layer can ask its host to perform: opening screens, saving, updating and
 * removing users, controlling measurements, toasts, screen rotation and closing the app, plus the
 * Bluetooth actions inherited from GameBluetoothActions.
 */
package com.garvimex.new_termosha.core;

import com.garvimex.new_termosha.model.User;

public interface ActionResolver extends GameBluetoothActions {
    void setCurrentUser(User user);

    void openAboutActivity();

    void openHistoryActivity(User user);

    void openStatistic();

    void showToast(CharSequence toast);

    void restartMeasurement();

    void onShowDeviceList(boolean isShow);

    void onShowMeasurementScreen();

    void onHideMeasurementScreen();

    void openPushActivity();

    void disconnect();

    void openChart(User user);

    void setScreenRotation(boolean enabled);

    long saveUser(User user);

    void updateUser(User user2be);

    void removeUser(User user);

    String getVersionName();

    void loadPhoto();

    void loadUsers();

    void closeApp();
}
