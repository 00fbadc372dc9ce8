/*
 * Dagger members-injection binding for CampaignListItemView, registered under the "members/" key
 * with no provider key. attach() asks the linker for the TMSession and Bus bindings,
 * getDependencies() reports both as members-injection dependencies, and injectMembers() copies
 * their values into the view's package-private _session and _eventBus fields. attach() must run
 * first, because both binding fields are null before it.
 */
package com.zenvovan.timemachineandroid.views.campaign;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.TMSession;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for com.zenvovan.timemachineandroid.views.campaign.CampaignListItemView
 */
public final class CampaignListItemView$$InjectAdapter extends Binding<CampaignListItemView> implements MembersInjector<CampaignListItemView> {
  private Binding<TMSession> _session;
  private Binding<Bus> _eventBus;

  public CampaignListItemView$$InjectAdapter() {
    super(null, "members/com.zenvovan.timemachineandroid.views.campaign.CampaignListItemView", NOT_SINGLETON, CampaignListItemView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    _session = (Binding<TMSession>) linker.requestBinding("com.zenvovan.timemachineandroid.TMSession", CampaignListItemView.class, getClass().getClassLoader());
    _eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CampaignListItemView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_session);
    injectMembersBindings.add(_eventBus);
  }

  @Override
  public void injectMembers(CampaignListItemView object) {
    // get() is called on every injection; whether different views share one instance depends on
    // those bindings, not on this class.
    object._session = _session.get();
    object._eventBus = _eventBus.get();
  }
}
