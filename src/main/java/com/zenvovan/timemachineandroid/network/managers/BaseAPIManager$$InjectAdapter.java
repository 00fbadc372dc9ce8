/*
 * Field injector for the abstract BaseAPIManager. With no provide key it cannot build instances;
 * it only fills the session of an existing manager. Each manager's adapter reaches it through its
 * supertype binding.
 */
package com.zenvovan.timemachineandroid.network.managers;

import com.zenvovan.timemachineandroid.TMSession;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class BaseAPIManager$$InjectAdapter extends Binding<BaseAPIManager> implements MembersInjector<BaseAPIManager> {
  private Binding<TMSession> _session;

  public BaseAPIManager$$InjectAdapter() {
    super(null, "members/com.zenvovan.timemachineandroid.network.managers.BaseAPIManager", false, BaseAPIManager.class);
  }

  @Override
  public void attach(Linker linker) {
    _session = (Binding<TMSession>) linker.requestBinding("com.zenvovan.timemachineandroid.TMSession", BaseAPIManager.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_session);
  }

  @Override
  public void injectMembers(BaseAPIManager object) {
    // Writes the field directly, so _session must stay non-private and in this package.
    object._session = _session.get();
  }
}
