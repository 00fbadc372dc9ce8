/*
 * Dagger binding that builds DataManager for the object graph: attach() asks the linker for the
 * Bus binding, getDependencies() reports that binding, and get() constructs DataManager with the
 * resolved Bus.
 */
package com.zenvovan.timemachineandroid.data;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DataManager$$InjectAdapter extends Binding<DataManager> implements Provider<DataManager> {
  private Binding<Bus> bus;

  public DataManager$$InjectAdapter() {
    // The true argument marks this binding as a singleton, which matches the @Singleton annotation
    // on DataManager.
    super("com.zenvovan.timemachineandroid.data.DataManager", "members/com.zenvovan.timemachineandroid.data.DataManager", true, DataManager.class);
  }

  @Override public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", DataManager.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(bus);
  }

  /**
   * attach() must run before this; until it does, bus is null.
   */
  @Override public DataManager get() {
    DataManager result = new DataManager(bus.get());
    return result;
  }
}
