/*
 * Lets Dagger build PushManager through its injected constructor. attach resolves bindings for the
 * GCM client, session, event bus and auth manager, and get passes their values in constructor
 * order.
 */
package com.zenvovan.timemachineandroid.common.PushNotifications;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.TMSession;
import com.zenvovan.timemachineandroid.network.managers.AuthManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class PushManager$$InjectAdapter extends Binding<PushManager>
    implements Provider<PushManager> {
  private Binding<GoogleCloudMessaging> gcm;
  private Binding<TMSession> session;
  private Binding<Bus> bus;
  private Binding<AuthManager> authManager;

  public PushManager$$InjectAdapter() {
    // true marks the binding as a singleton, so one PushManager is shared. There is a provide key
    // but no member injection.
    super("com.zenvovan.timemachineandroid.common.PushNotifications.PushManager", "members/com.zenvovan.timemachineandroid.common.PushNotifications.PushManager", true, PushManager.class);
  }

  @Override
  public void attach(Linker linker) {
    gcm = (Binding<GoogleCloudMessaging>) linker.requestBinding("com.google.android.gms.gcm.GoogleCloudMessaging", PushManager.class, getClass().getClassLoader());
    session = (Binding<TMSession>) linker.requestBinding("com.zenvovan.timemachineandroid.TMSession", PushManager.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", PushManager.class, getClass().getClassLoader());
    authManager = (Binding<AuthManager>) linker.requestBinding("com.zenvovan.timemachineandroid.network.managers.AuthManager", PushManager.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings sit in the get set because they are needed to construct the object. The
    // members set stays empty, since PushManager has no injected fields.
    getBindings.add(gcm);
    getBindings.add(session);
    getBindings.add(bus);
    getBindings.add(authManager);
  }

  @Override
  public PushManager get() {
    // Argument order must match PushManager's constructor: GCM client, session, bus, then auth
    // manager.
    PushManager result = new PushManager(gcm.get(), session.get(), bus.get(), authManager.get());
    return result;
  }
}
