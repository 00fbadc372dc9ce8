/*
 * Supplies Dagger with member injection for TMBaseFragment. It looks up bindings for the session,
 * four network managers and the event bus, then copies their values into the fragment's matching
 * fields. attach must run before getDependencies or injectMembers, since both read the binding
 * fields that attach fills.
 */
package com.zenvovan.timemachineandroid.activities.fragments;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.TMSession;
import com.zenvovan.timemachineandroid.network.managers.ActivityManager;
import com.zenvovan.timemachineandroid.network.managers.CampaignManager;
import com.zenvovan.timemachineandroid.network.managers.NotificationManager;
import com.zenvovan.timemachineandroid.network.managers.RewardManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

@SuppressWarnings("unused")
public final class TMBaseFragment$$InjectAdapter extends Binding<TMBaseFragment>
    implements MembersInjector<TMBaseFragment> {
  private Binding<TMSession> _session;
  private Binding<CampaignManager> _campaignManager;
  private Binding<ActivityManager> _activityManager;
  private Binding<NotificationManager> _notificationManager;
  private Binding<RewardManager> _rewardManager;
  private Binding<Bus> _eventBus;

  public TMBaseFragment$$InjectAdapter() {
    // The provide key is null and only a members key is given, so this binding can inject an
    // existing fragment but never construct one. The false argument marks it as not a singleton.
    super(null, "members/com.zenvovan.timemachineandroid.activities.fragments.TMBaseFragment", false, TMBaseFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each dependency is requested by its fully qualified type name, with TMBaseFragment as the
    // requiring class and this class's loader used to resolve the type.
    _session = (Binding<TMSession>) linker.requestBinding("com.zenvovan.timemachineandroid.TMSession", TMBaseFragment.class, getClass().getClassLoader());
    _campaignManager = (Binding<CampaignManager>) linker.requestBinding("com.zenvovan.timemachineandroid.network.managers.CampaignManager", TMBaseFragment.class, getClass().getClassLoader());
    _activityManager = (Binding<ActivityManager>) linker.requestBinding("com.zenvovan.timemachineandroid.network.managers.ActivityManager", TMBaseFragment.class, getClass().getClassLoader());
    _notificationManager = (Binding<NotificationManager>) linker.requestBinding("com.zenvovan.timemachineandroid.network.managers.NotificationManager", TMBaseFragment.class, getClass().getClassLoader());
    _rewardManager = (Binding<RewardManager>) linker.requestBinding("com.zenvovan.timemachineandroid.network.managers.RewardManager", TMBaseFragment.class, getClass().getClassLoader());
    _eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", TMBaseFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six bindings go into the members-injection set and none into the get set, because this
    // adapter only fills the fields of an object created elsewhere.
    injectMembersBindings.add(_session);
    injectMembersBindings.add(_campaignManager);
    injectMembersBindings.add(_activityManager);
    injectMembersBindings.add(_notificationManager);
    injectMembersBindings.add(_rewardManager);
    injectMembersBindings.add(_eventBus);
  }

  @Override
  public void injectMembers(TMBaseFragment object) {
    // Each field receives whatever its binding's get returns at call time. These assignments must
    // stay in step with TMBaseFragment's package-private field names.
    object._session = _session.get();
    object._campaignManager = _campaignManager.get();
    object._activityManager = _activityManager.get();
    object._notificationManager = _notificationManager.get();
    object._rewardManager = _rewardManager.get();
    object._eventBus = _eventBus.get();
  }
}
