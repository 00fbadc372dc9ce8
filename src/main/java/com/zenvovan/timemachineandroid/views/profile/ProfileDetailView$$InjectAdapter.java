package com.zenvovan.timemachineandroid.views.profile;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ProfileDetailView$$InjectAdapter
    extends Binding<ProfileDetailView>
    implements MembersInjector<ProfileDetailView> {
  private Binding<Bus> _eventBus;

  public ProfileDetailView$$InjectAdapter() {
    super(null, "members/com.zenvovan.timemachineandroid.views.profile.ProfileDetailView", false, com.zenvovan.timemachineandroid.views.profile.ProfileDetailView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   */
  @Override
  public void attach(Linker linker) {
      // attach must run before injectMembers. Until then _eventBus is null and injection throws
      // NullPointerException.
      _eventBus = (Binding<Bus>)linker.requestBinding("com.squareup.otto.Bus", com.zenvovan.timemachineandroid.views.profile.ProfileDetailView.class, getClass().getClassLoader());
  }

  /**
   * Return the bindings' dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed so the linker resolves the bus before injection.
    injectMembersBindings.add(_eventBus);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   *
   * @param object An object of the type for which members were injected with this
   *     {@code MembersInjector}
   */
  @Override
  public void injectMembers(ProfileDetailView object) {
    object._eventBus = _eventBus.get();
  }

}
