/*
 * Supplies the Bus that a DrawerProfileView asks for through its @Inject field. attach must run
 * before injectMembers, because it fills the _eventBus binding that injectMembers reads.
 * getDependencies reports that binding only as a member-injection dependency.
 */
package com.zenvovan.timemachineandroid.views;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link dagger.internal.Binding} implementation for {@link com.zenvovan.timemachineandroid.views.DrawerProfileView}
 * This class is used exclusively by Dagger to perform injections
 */
public final class DrawerProfileView$$InjectAdapter extends Binding<DrawerProfileView> implements MembersInjector<DrawerProfileView> {
  private Binding<Bus> _eventBus;

  public DrawerProfileView$$InjectAdapter() {
    // A null provide key together with a members/ key means this binding injects fields into
    // existing instances rather than supplying new ones. It is not a singleton.
    super(null, "members/com.zenvovan.timemachineandroid.views.DrawerProfileView", false, com.zenvovan.timemachineandroid.views.DrawerProfileView.class);
  }

  @Override
  public void attach(Linker linker) {
    _eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", DrawerProfileView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_eventBus);
  }

  @Override
  public void injectMembers(DrawerProfileView object) {
    object._eventBus = _eventBus.get();
  }

}
