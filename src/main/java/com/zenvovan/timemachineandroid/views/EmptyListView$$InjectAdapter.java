/*
 * Supplies the Bus for an EmptyListView's @Inject field so that its explore button can post
 * events. attach must run before injectMembers, because it sets the _eventBus binding that
 * injectMembers reads.
 */
package com.zenvovan.timemachineandroid.views;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link dagger.internal.Binding} implementation for {@link com.zenvovan.timemachineandroid.views.EmptyListView}
 * This class is used exclusively by Dagger to perform injections
 */
public final class EmptyListView$$InjectAdapter extends Binding<EmptyListView> implements MembersInjector<EmptyListView> {
  private Binding<Bus> _eventBus;

  public EmptyListView$$InjectAdapter() {
    super(null, "members/com.zenvovan.timemachineandroid.views.EmptyListView", false, com.zenvovan.timemachineandroid.views.EmptyListView.class);
  }

  @Override
  public void attach(Linker linker) {
    _eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", EmptyListView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The bus is listed only as a member-injection dependency, since this binding fills fields of
    // an existing EmptyListView.
    injectMembersBindings.add(_eventBus);
  }

  @Override
  public void injectMembers(EmptyListView object) {
    object._eventBus = _eventBus.get();
  }

}
