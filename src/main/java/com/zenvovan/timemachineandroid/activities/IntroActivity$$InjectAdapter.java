/*
 * Connects IntroActivity to the Dagger 1 object graph. attach resolves the user manager, Twitter
 * network, app container and TMBaseActivity members bindings through the linker, and
 * getDependencies reports them. injectMembers copies each resolved instance into the activity's
 * package-visible fields. attach must run before get or injectMembers, because those read the
 * bindings it fills in. get builds a new IntroActivity with its no-argument constructor and
 * injects it, so every call yields a fresh instance.
 */
package com.zenvovan.timemachineandroid.activities;

import com.zenvovan.timemachineandroid.helpers.social.TwitterNetwork;
import com.zenvovan.timemachineandroid.network.managers.UserManager;
import com.zenvovan.timemachineandroid.utils.AppContainer;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class IntroActivity$$InjectAdapter extends Binding<IntroActivity> implements Provider<IntroActivity>, MembersInjector<IntroActivity> {
  private Binding<UserManager> _userManager;
  private Binding<TwitterNetwork> _twitter;
  private Binding<AppContainer> _appContainer;
  private Binding<TMBaseActivity> baseActivityBinding;

  public IntroActivity$$InjectAdapter() {
    // The second key carries the "members/" prefix, which marks field injection rather than
    // construction, and false declares the binding as not a singleton.
    super("com.zenvovan.timemachineandroid.activities.IntroActivity", "members/com.zenvovan.timemachineandroid.activities.IntroActivity", false, IntroActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    _userManager = (Binding<UserManager>) linker.requestBinding("com.zenvovan.timemachineandroid.network.managers.UserManager", IntroActivity.class, getClass().getClassLoader());
    _twitter = (Binding<TwitterNetwork>) linker.requestBinding("com.zenvovan.timemachineandroid.helpers.social.TwitterNetwork", IntroActivity.class, getClass().getClassLoader());
    _appContainer = (Binding<AppContainer>) linker.requestBinding("com.zenvovan.timemachineandroid.utils.AppContainer", IntroActivity.class, getClass().getClassLoader());
    // Requests the base class's members binding, so the fields TMBaseActivity declares are filled
    // by that binding, not by this adapter.
    baseActivityBinding = (Binding<TMBaseActivity>) linker.requestBinding("members/com.zenvovan.timemachineandroid.activities.TMBaseActivity", IntroActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members set and the first set stays untouched, because the activity is
    // built with a plain constructor that takes no injected arguments.
    injectMembersBindings.add(_userManager);
    injectMembersBindings.add(_twitter);
    injectMembersBindings.add(_appContainer);
    injectMembersBindings.add(baseActivityBinding);
  }

  @Override
  public IntroActivity get() {
    IntroActivity result = new IntroActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(IntroActivity object) {
    object._userManager = _userManager.get();
    object._twitter = _twitter.get();
    object._appContainer = _appContainer.get();
    // Fills only the inherited fields; the three assignments above don't depend on it.
    baseActivityBinding.injectMembers(object);
  }

}
