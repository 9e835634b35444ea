/*
 * Dagger members injector for MainActivity: it sets the Android injector and five fields, namely
 * the device and user data sources, the game, the view-model factory and the Bluetooth view model.
 * The constructor and create only store the six providers. injectMembers calls get on each of them
 * in turn and hands the results to the static inject methods. Those methods write MainActivity's
 * fields directly, so the fields need package or wider access, and each can be called alone to set
 * a single field.
 */
package com.garvimex.new_termosha.views;

import com.garvimex.new_termosha.bluetooth_new.BluetoothViewModel;
import com.garvimex.new_termosha.core.TermoshaGame;
import com.garvimex.new_termosha.db.DevicesDataSource;
import com.garvimex.new_termosha.db.UsersDataSource;
import com.garvimex.new_termosha.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DevicesDataSource> mDeviceDataSourceProvider;

  private final Provider<UsersDataSource> mUsersDataSourceProvider;

  private final Provider<TermoshaGame> mGameProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  private final Provider<BluetoothViewModel> btViewModelProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevicesDataSource> mDeviceDataSourceProvider,
      Provider<UsersDataSource> mUsersDataSourceProvider,
      Provider<TermoshaGame> mGameProvider,
      Provider<ViewModelFactory> factoryProvider,
      Provider<BluetoothViewModel> btViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mDeviceDataSourceProvider = mDeviceDataSourceProvider;
    this.mUsersDataSourceProvider = mUsersDataSourceProvider;
    this.mGameProvider = mGameProvider;
    this.factoryProvider = factoryProvider;
    this.btViewModelProvider = btViewModelProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DevicesDataSource> mDeviceDataSourceProvider,
      Provider<UsersDataSource> mUsersDataSourceProvider,
      Provider<TermoshaGame> mGameProvider,
      Provider<ViewModelFactory> factoryProvider,
      Provider<BluetoothViewModel> btViewModelProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, mDeviceDataSourceProvider, mUsersDataSourceProvider, mGameProvider, factoryProvider, btViewModelProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base-class Android injector is set first, then the fields in the order the providers are
    // declared. A provider that throws stops the fields after it from being set.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMDeviceDataSource(instance, mDeviceDataSourceProvider.get());
    injectMUsersDataSource(instance, mUsersDataSourceProvider.get());
    injectMGame(instance, mGameProvider.get());
    injectFactory(instance, factoryProvider.get());
    // The Bluetooth view model comes straight from its own provider, not from the injected
    // factory.
    injectBtViewModel(instance, btViewModelProvider.get());
  }

  public static void injectMDeviceDataSource(MainActivity instance,
      DevicesDataSource mDeviceDataSource) {
    instance.mDeviceDataSource = mDeviceDataSource;
  }

  public static void injectMUsersDataSource(MainActivity instance,
      UsersDataSource mUsersDataSource) {
    instance.mUsersDataSource = mUsersDataSource;
  }

  public static void injectMGame(MainActivity instance, TermoshaGame mGame) {
    // This is the object GameFragment passes to libGDX when it builds its view.
    instance.mGame = mGame;
  }

  public static void injectFactory(MainActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectBtViewModel(MainActivity instance, BluetoothViewModel btViewModel) {
    instance.btViewModel = btViewModel;
  }
}
