/*
 * Declares how the app's shared services are created: Bluetooth managers, the database helper and
 * data sources, the messaging service and the game core. The component calls these methods on
 * demand and keeps methods marked @Singleton to one instance per component. The scanner is built
 * from the connection manager the graph provides, so a ConnectionManager is created before the
 * ScannerManager.
 */
package com.garvimex.new_termosha.di;

import com.garvimex.new_termosha.App;
import com.garvimex.new_termosha.bluetooth.GarvimexBluetoothManager;
import com.garvimex.new_termosha.bluetooth.gatt.GattManager2;
import com.garvimex.new_termosha.bluetooth_new.ConnectionManager;
import com.garvimex.new_termosha.bluetooth_new.ScannerManager;
import com.garvimex.new_termosha.core.TermoshaGame;
import com.garvimex.new_termosha.db.DBOpenHelper;
import com.garvimex.new_termosha.db.DevicesDataSource;
import com.garvimex.new_termosha.db.UsersDataSource;
import com.garvimex.new_termosha.views.push.FirebaseMsgService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

  @Provides
  @Singleton
  public FirebaseMsgService getFirebaseMsgService(){
    return new FirebaseMsgService();
  }

  @Provides
  @Singleton
  public GarvimexBluetoothManager getGarvimexBlueToothManager(){
    return new GarvimexBluetoothManager();
  }

  @Provides
  @Singleton
  public ConnectionManager getConnectionManager(){
    // Reads the static App.context at the first request, not the Application bound in the
    // component. The value App.context holds at that moment is the one passed to the constructor.
    return new ConnectionManager(App.context);
  }

  @Provides
  @Singleton
  public ScannerManager getScannerManager(ConnectionManager connectionManager){
    return new ScannerManager(connectionManager);
  }

  @Provides
  @Singleton
  public GattManager2 getGattManager2(){
    return new GattManager2();
  }

  @Provides
  @Singleton
  public DBOpenHelper getDbOpenHelper(){
    return new DBOpenHelper();
  }

  @Provides
  @Singleton
  public DevicesDataSource getDevicesDataSource(DBOpenHelper dbOpenHelper){
    return new DevicesDataSource();
  }

  /**
   * This method is not scoped, so each injection point gets a fresh UsersDataSource.
   */
  @Provides
  public UsersDataSource getUserDataSource(){
    return new UsersDataSource();
  }

  @Provides
  @Singleton
  public TermoshaGame getTermoshaGame(){
    return new TermoshaGame();
  }
}
