package com.zenvovan.timemachineandroid.views.profile;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.views.TMBaseView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ImageGridRow$$InjectAdapter
    extends Binding<ImageGridRow>
    implements MembersInjector<ImageGridRow> {
  private Binding<Bus> _bus;
  private Binding<TMBaseView> supertype;

  public ImageGridRow$$InjectAdapter() {
    // The "members/" key means this binding only injects fields into an existing view.
    super(null, "members/com.zenvovan.timemachineandroid.views.profile.ImageGridRow", false, com.zenvovan.timemachineandroid.views.profile.ImageGridRow.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   */
  @Override
  public void attach(Linker linker) {
      // Bindings are looked up by class name. attach must run before injectMembers, or these
      // fields are still null.
      _bus = (Binding<Bus>)linker.requestBinding("com.squareup.otto.Bus", com.zenvovan.timemachineandroid.views.profile.ImageGridRow.class, getClass().getClassLoader());
      supertype = (Binding<TMBaseView>)linker.requestBinding("members/com.zenvovan.timemachineandroid.views.TMBaseView", com.zenvovan.timemachineandroid.views.profile.ImageGridRow.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Return the bindings' dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed so the linker resolves both before injection. getBindings stays empty.
    injectMembersBindings.add(_bus);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   *
   * @param object An object of the type for which members were injected with this
   *     {@code MembersInjector}
   */
  @Override
  public void injectMembers(ImageGridRow object) {
    object._bus = _bus.get();
    // Runs after _bus is set, so TMBaseView's own @Inject members are filled too.
    supertype.injectMembers(object);
  }

}
