/*
 * Supplies TMBaseActivity's six injected fields from the dependency graph in three steps that the
 * linker drives in order. attach looks up a binding for each field's type by its fully qualified
 * class name. getDependencies reports those bindings as members-injection dependencies so the
 * graph can link and check them. injectMembers reads each binding's value into the matching
 * package-private field of a given activity. The class sits in the activity's package because
 * those fields have no access modifier, and attach must run before the other two methods, or the
 * binding fields are still null.
 */
package com.zenvovan.timemachineandroid.activities;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.TMSession;
import com.zenvovan.timemachineandroid.network.managers.CampaignManager;
import com.zenvovan.timemachineandroid.network.managers.ChallengeManager;
import com.zenvovan.timemachineandroid.network.managers.RegistrationManager;
import com.zenvovan.timemachineandroid.network.managers.RewardManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class TMBaseActivity$$InjectAdapter extends Binding<TMBaseActivity> implements MembersInjector<TMBaseActivity> {
  private Binding<TMSession> _session;
  private Binding<ChallengeManager> _challengeManager;
  private Binding<RewardManager> _rewardManager;
  private Binding<CampaignManager> _campaignManager;
  private Binding<RegistrationManager> _registrationManager;
  private Binding<Bus> _eventBus;

  /**
   * There is no provide key, only a members key, so this adapter can fill an existing activity but
   * cannot construct one; the false flag marks it as not a singleton.
   */
  public TMBaseActivity$$InjectAdapter() {
    super(null, "members/com.zenvovan.timemachineandroid.activities.TMBaseActivity", false, TMBaseActivity.class);
  }

  @Override 
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key string must match the type's fully qualified name exactly, so renaming a class
    // without changing its string leaves the lookup unresolved; TMBaseActivity.class is passed as
    // the requester, and this adapter's own class loader is used.
    _session = (Binding<TMSession>) linker.requestBinding("com.zenvovan.timemachineandroid.TMSession", TMBaseActivity.class, getClass().getClassLoader());
    _challengeManager = (Binding<ChallengeManager>) linker.requestBinding("com.zenvovan.timemachineandroid.network.managers.ChallengeManager", TMBaseActivity.class, getClass().getClassLoader());
    _rewardManager = (Binding<RewardManager>) linker.requestBinding("com.zenvovan.timemachineandroid.network.managers.RewardManager", TMBaseActivity.class, getClass().getClassLoader());
    _campaignManager = (Binding<CampaignManager>) linker.requestBinding("com.zenvovan.timemachineandroid.network.managers.CampaignManager", TMBaseActivity.class, getClass().getClassLoader());
    _registrationManager = (Binding<RegistrationManager>) linker.requestBinding("com.zenvovan.timemachineandroid.network.managers.RegistrationManager", TMBaseActivity.class, getClass().getClassLoader());
    _eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", TMBaseActivity.class, getClass().getClassLoader());
  }

  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six bindings go into injectMembersBindings and none into getBindings, since they feed
    // field injection rather than a constructor.
    injectMembersBindings.add(_session);
    injectMembersBindings.add(_challengeManager);
    injectMembersBindings.add(_rewardManager);
    injectMembersBindings.add(_campaignManager);
    injectMembersBindings.add(_registrationManager);
    injectMembersBindings.add(_eventBus);
  }

  @Override 
  public void injectMembers(TMBaseActivity object) {
    // Each get() asks its binding for a value at injection time, so whether two activities share
    // an instance depends on how that binding is scoped in the graph.
    object._session = _session.get();
    object._challengeManager = _challengeManager.get();
    object._rewardManager = _rewardManager.get();
    object._campaignManager = _campaignManager.get();
    object._registrationManager = _registrationManager.get();
    object._eventBus = _eventBus.get();
  }
}
