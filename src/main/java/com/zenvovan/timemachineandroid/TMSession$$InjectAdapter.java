/*
 * Supplies TMSession instances to the Dagger object graph. attach must run first: it asks the
 * linker for the Bus and FacebookNetwork bindings by their class-name keys. getDependencies then
 * reports both so the graph can check them, and get builds a new TMSession from their current
 * values.
 */
package com.zenvovan.timemachineandroid;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.helpers.social.FacebookNetwork;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that builds a {@link TMSession} from its constructor dependencies.
 */
public final class TMSession$$InjectAdapter extends Binding<TMSession> implements Provider<TMSession> {
  private Binding<Bus> bus;
  private Binding<FacebookNetwork> facebook;

  public TMSession$$InjectAdapter() {
    super("com.zenvovan.timemachineandroid.TMSession", "members/com.zenvovan.timemachineandroid.TMSession", true, TMSession.class);
  }

  @Override public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", TMSession.class, getClass().getClassLoader());
    facebook = (Binding<FacebookNetwork>) linker.requestBinding("com.zenvovan.timemachineandroid.helpers.social.FacebookNetwork", TMSession.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(bus);
    getBindings.add(facebook);
  }

  /**
   * Passes the two resolved dependencies straight to the injectable constructor. Both bindings are
   * null until attach has run.
   */
  @Override public TMSession get() {
    TMSession result = new TMSession(bus.get(), facebook.get());
    return result;
  }

}
