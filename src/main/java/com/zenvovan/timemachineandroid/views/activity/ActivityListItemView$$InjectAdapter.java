package com.zenvovan.timemachineandroid.views.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A Dagger members injector for com.zenvovan.timemachineandroid.views.activity.ActivityListItemView.
 */
public final class ActivityListItemView$$InjectAdapter extends Binding<ActivityListItemView> implements MembersInjector<ActivityListItemView> {
  /**
   * Set in attach and read in injectMembers.
   */
  private Binding<Bus> _bus;

  public ActivityListItemView$$InjectAdapter() {
    // This is a members-only binding, keyed "members/...", with no provide key and not a
    // singleton.
    super(null, "members/com.zenvovan.timemachineandroid.views.activity.ActivityListItemView", false, ActivityListItemView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Bus is looked up by its class name. This must run before injectMembers, or _bus is still
    // null.
    _bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ActivityListItemView.class, getClass().getClassLoader());
  }

  /**
   * Adds the bindings this instance's members depend on.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listing Bus here makes the linker resolve it before this adapter injects.
    injectMembersBindings.add(_bus);
  }

  /**
   * Only _bus is set here; the views are bound by ButterKnife.
   */
  @Override public void injectMembers(ActivityListItemView object) {
    object._bus = _bus.get();
  }
}
