/*
 * Supplies the single AuthManager of a Dagger 1 object graph. attach resolves bindings for the
 * auth API, the bus and UserManager, plus the members binding of BaseAPIManager. getDependencies
 * reports the first three as needed by get and the last as needed by injectMembers. get calls the
 * constructor with those values in order, then injects the inherited session.
 */
package com.zenvovan.timemachineandroid.network.managers;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.network.api.AuthAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AuthManager$$InjectAdapter extends Binding<AuthManager> implements Provider<AuthManager>, MembersInjector<AuthManager> {
  private Binding<AuthAPI> api;
  private Binding<Bus> bus;
  private Binding<UserManager> userManager;
  private Binding<BaseAPIManager> supertype;

  public AuthManager$$InjectAdapter() {
    // Unlike the activity manager's adapter, the singleton flag is true here, in line with the
    // @Singleton annotation on AuthManager, so the graph keeps one instance.
    super("com.zenvovan.timemachineandroid.network.managers.AuthManager", "members/com.zenvovan.timemachineandroid.network.managers.AuthManager", true, AuthManager.class);
  }

  @Override
  public void attach(Linker linker) {
    api = (Binding<AuthAPI>) linker.requestBinding("com.zenvovan.timemachineandroid.network.api.AuthAPI", AuthManager.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", AuthManager.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.zenvovan.timemachineandroid.network.managers.UserManager", AuthManager.class, getClass().getClassLoader());
    // The members/ key asks for field injection of the base class rather than a way to construct
    // it.
    supertype = (Binding<BaseAPIManager>) linker.requestBinding("members/com.zenvovan.timemachineandroid.network.managers.BaseAPIManager", AuthManager.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(api);
    getBindings.add(bus);
    getBindings.add(userManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AuthManager get() {
    // Arguments must follow the constructor's order: API, bus, user manager.
    AuthManager result = new AuthManager(api.get(), bus.get(), userManager.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AuthManager object) {
    supertype.injectMembers(object);
  }
}
