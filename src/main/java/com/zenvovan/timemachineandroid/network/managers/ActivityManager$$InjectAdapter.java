/*
 * Supplies ActivityManager instances to a Dagger 1 object graph. The linker first calls attach to
 * look up bindings for the API and bus constructor arguments and for the members injection of
 * BaseAPIManager. get then builds the manager with those arguments and runs injectMembers, which
 * hands the object to the base class binding so that it fills in the session.
 */
package com.zenvovan.timemachineandroid.network.managers;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.network.api.ActivityAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ActivityManager$$InjectAdapter extends Binding<ActivityManager> implements Provider<ActivityManager>, MembersInjector<ActivityManager> {
  private Binding<ActivityAPI> api;
  private Binding<Bus> bus;
  private Binding<BaseAPIManager> supertype;

  public ActivityManager$$InjectAdapter() {
    // The false flag marks this binding as not singleton, so every get builds a new manager.
    super("com.zenvovan.timemachineandroid.network.managers.ActivityManager", "members/com.zenvovan.timemachineandroid.network.managers.ActivityManager", false, ActivityManager.class);
  }

  @Override
  public void attach(Linker linker) {
    api = (Binding<ActivityAPI>) linker.requestBinding("com.zenvovan.timemachineandroid.network.api.ActivityAPI", ActivityManager.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ActivityManager.class, getClass().getClassLoader());
    supertype = (Binding<BaseAPIManager>) linker.requestBinding("members/com.zenvovan.timemachineandroid.network.managers.BaseAPIManager", ActivityManager.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(api);
    getBindings.add(bus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ActivityManager get() {
    // Construction comes before injection, so the session field is still null inside the
    // constructor and is only set once injectMembers returns.
    ActivityManager result = new ActivityManager(api.get(), bus.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ActivityManager object) {
    supertype.injectMembers(object);
  }
}
