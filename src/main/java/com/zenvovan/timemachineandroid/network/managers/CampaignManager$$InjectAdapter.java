/*
 * Supplies CampaignManager instances to a Dagger 1 object graph. attach resolves bindings for the
 * bus, the campaign API and the challenge API, plus the members binding of BaseAPIManager. get
 * passes the first three to the constructor and then injects the inherited session. The singleton
 * flag is false, so each get yields a new manager, and each new manager registers itself on the
 * bus.
 */
package com.zenvovan.timemachineandroid.network.managers;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.network.api.CampaignAPI;
import com.zenvovan.timemachineandroid.network.api.ChallengeAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CampaignManager$$InjectAdapter extends Binding<CampaignManager> implements Provider<CampaignManager>, MembersInjector<CampaignManager> {
  private Binding<Bus> eventBus;
  private Binding<CampaignAPI> campaignAPI;
  private Binding<ChallengeAPI> challengeAPI;
  private Binding<BaseAPIManager> supertype;

  public CampaignManager$$InjectAdapter() {
    super("com.zenvovan.timemachineandroid.network.managers.CampaignManager", "members/com.zenvovan.timemachineandroid.network.managers.CampaignManager", false, CampaignManager.class);
  }

  @Override
  public void attach(Linker linker) {
    eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CampaignManager.class, getClass().getClassLoader());
    campaignAPI = (Binding<CampaignAPI>) linker.requestBinding("com.zenvovan.timemachineandroid.network.api.CampaignAPI", CampaignManager.class, getClass().getClassLoader());
    challengeAPI = (Binding<ChallengeAPI>) linker.requestBinding("com.zenvovan.timemachineandroid.network.api.ChallengeAPI", CampaignManager.class, getClass().getClassLoader());
    // Requests field injection of the base class, not a way to construct it.
    supertype = (Binding<BaseAPIManager>) linker.requestBinding("members/com.zenvovan.timemachineandroid.network.managers.BaseAPIManager", CampaignManager.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(eventBus);
    getBindings.add(campaignAPI);
    getBindings.add(challengeAPI);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CampaignManager get() {
    // Arguments follow the constructor's order: bus, campaign API, challenge API.
    CampaignManager result = new CampaignManager(eventBus.get(), campaignAPI.get(), challengeAPI.get());
    // Session injection follows construction, so the session is still null while the constructor
    // registers with the bus.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CampaignManager object) {
    supertype.injectMembers(object);
  }
}
