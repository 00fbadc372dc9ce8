/*
 * Gives Dagger both construction and member injection for GcmIntentService. attach resolves
 * bindings for the system notification manager, the GCM client and the event bus. get then creates
 * the service, and injectMembers copies those values into its fields.
 */
package com.zenvovan.timemachineandroid.common.PushNotifications;

import android.app.NotificationManager;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class GcmIntentService$$InjectAdapter extends Binding<GcmIntentService>
    implements Provider<GcmIntentService>, MembersInjector<GcmIntentService> {
  private Binding<NotificationManager> _notificationManager;
  private Binding<GoogleCloudMessaging> _gcm;
  private Binding<Bus> _bus;

  public GcmIntentService$$InjectAdapter() {
    // Both a provide key and a members key are given, so the service can be created through get as
    // well as injected after creation. The false argument means it is not a singleton.
    super("com.zenvovan.timemachineandroid.common.PushNotifications.GcmIntentService", "members/com.zenvovan.timemachineandroid.common.PushNotifications.GcmIntentService", false, GcmIntentService.class);
  }

  @Override
  public void attach(Linker linker) {
    _notificationManager = (Binding<NotificationManager>) linker.requestBinding("android.app.NotificationManager", GcmIntentService.class, getClass().getClassLoader());
    _gcm = (Binding<GoogleCloudMessaging>) linker.requestBinding("com.google.android.gms.gcm.GoogleCloudMessaging", GcmIntentService.class, getClass().getClassLoader());
    _bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", GcmIntentService.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The three bindings are listed only as members-injection dependencies, because the service's
    // no-argument constructor takes none.
    injectMembersBindings.add(_notificationManager);
    injectMembersBindings.add(_gcm);
    injectMembersBindings.add(_bus);
  }

  @Override
  public GcmIntentService get() {
    // get uses the no-argument constructor and then fills the fields, so the returned service has
    // all three set.
    GcmIntentService result = new GcmIntentService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GcmIntentService object) {
    object._notificationManager = _notificationManager.get();
    object._gcm = _gcm.get();
    object._bus = _bus.get();
  }
}
