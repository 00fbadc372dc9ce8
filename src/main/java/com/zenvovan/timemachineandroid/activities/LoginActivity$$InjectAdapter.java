/*
 * Connects LoginActivity to the Dagger 1 object graph. attach resolves the auth manager, session,
 * Twitter and Facebook network bindings and the TMBaseActivity members binding through the linker.
 * getDependencies reports them, and injectMembers copies each instance into the matching
 * package-visible field before delegating inherited fields to the base binding. attach must
 * precede get and injectMembers. get constructs a new LoginActivity on each call and injects it.
 */
package com.zenvovan.timemachineandroid.activities;

import com.zenvovan.timemachineandroid.TMSession;
import com.zenvovan.timemachineandroid.helpers.social.FacebookNetwork;
import com.zenvovan.timemachineandroid.helpers.social.TwitterNetwork;
import com.zenvovan.timemachineandroid.network.managers.AuthManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LoginActivity$$InjectAdapter extends Binding<LoginActivity> implements Provider<LoginActivity>, MembersInjector<LoginActivity> {
  private Binding<AuthManager> _authManager;
  private Binding<TMSession> _session;
  private Binding<TwitterNetwork> _twitter;
  private Binding<FacebookNetwork> _facebook;
  private Binding<TMBaseActivity> baseActivityBinding;

  public LoginActivity$$InjectAdapter() {
    // The "members/" key identifies field injection, and false declares the binding as not a
    // singleton.
    super("com.zenvovan.timemachineandroid.activities.LoginActivity", "members/com.zenvovan.timemachineandroid.activities.LoginActivity", false, LoginActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    _authManager = (Binding<AuthManager>) linker.requestBinding("com.zenvovan.timemachineandroid.network.managers.AuthManager", LoginActivity.class, getClass().getClassLoader());
    _session = (Binding<TMSession>) linker.requestBinding("com.zenvovan.timemachineandroid.TMSession", LoginActivity.class, getClass().getClassLoader());
    _twitter = (Binding<TwitterNetwork>) linker.requestBinding("com.zenvovan.timemachineandroid.helpers.social.TwitterNetwork", LoginActivity.class, getClass().getClassLoader());
    _facebook = (Binding<FacebookNetwork>) linker.requestBinding("com.zenvovan.timemachineandroid.helpers.social.FacebookNetwork", LoginActivity.class, getClass().getClassLoader());
    // The base class's own members binding fills whatever fields TMBaseActivity declares, so they
    // aren't listed here.
    baseActivityBinding = (Binding<TMBaseActivity>) linker.requestBinding("members/com.zenvovan.timemachineandroid.activities.TMBaseActivity", LoginActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is a field, so nothing goes into the first set; construction uses the
    // no-argument constructor.
    injectMembersBindings.add(_authManager);
    injectMembersBindings.add(_session);
    injectMembersBindings.add(_twitter);
    injectMembersBindings.add(_facebook);
    injectMembersBindings.add(baseActivityBinding);
  }

  @Override
  public LoginActivity get() {
    LoginActivity result = new LoginActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LoginActivity object) {
    object._authManager = _authManager.get();
    // The TMSession from the graph is stored in LoginActivity's own _session field, the one its
    // login routing reads.
    object._session = _session.get();
    object._twitter = _twitter.get();
    object._facebook = _facebook.get();
    baseActivityBinding.injectMembers(object);
  }

}
