/*
 * Declares the view-model bindings: ViewModelFactory serves as the ViewModelProvider.Factory, and
 * BluetoothViewModel is added to the class-keyed map of view models.
 */
package com.garvimex.new_termosha.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garvimex.new_termosha.bluetooth_new.BluetoothViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class ViewModelModule {

    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

    @Binds
    @IntoMap
    @ViewModelKey(BluetoothViewModel.class)
    abstract ViewModel bindBtViewModel(BluetoothViewModel btViewModel);

}
