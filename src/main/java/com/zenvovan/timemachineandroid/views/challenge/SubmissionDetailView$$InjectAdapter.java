/*
 * Lets Dagger set the session field of an existing SubmissionDetailView. attach looks up the
 * TMSession binding through the linker, getDependencies reports it as a field dependency, and
 * injectMembers copies its value into the view. attach has to run before injectMembers, because
 * _session is null until then.
 */
package com.zenvovan.timemachineandroid.views.challenge;

import com.zenvovan.timemachineandroid.TMSession;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SubmissionDetailView$$InjectAdapter extends Binding<SubmissionDetailView> implements MembersInjector<SubmissionDetailView> {
  private Binding<TMSession> _session;

  public SubmissionDetailView$$InjectAdapter() {
    super(null, "members/com.zenvovan.timemachineandroid.views.challenge.SubmissionDetailView", false, SubmissionDetailView.class);
  }

  @Override
  public void attach(Linker linker) {
    _session = (Binding<TMSession>) linker.requestBinding("com.zenvovan.timemachineandroid.TMSession", SubmissionDetailView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_session);
  }

  @Override
  public void injectMembers(SubmissionDetailView object) {
    object._session = _session.get();
  }

}
