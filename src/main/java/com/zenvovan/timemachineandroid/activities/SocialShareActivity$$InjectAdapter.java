/*
 * Creates SocialShareActivity instances and fills their injected fields for the Dagger object
 * graph. attach looks up a binding for each of the four dependencies by key string, plus the
 * TMBaseActivity members binding. getDependencies reports all five as member-injection
 * dependencies so the linker can check the graph. get builds the activity and then runs
 * injectMembers, which assigns the four fields and hands the object to the base-class binding.
 * attach must run before get or injectMembers, because the binding fields are null until then.
 */
package com.zenvovan.timemachineandroid.activities;

import com.zenvovan.timemachineandroid.helpers.social.FacebookNetwork;
import com.zenvovan.timemachineandroid.helpers.social.InstagramNetwork;
import com.zenvovan.timemachineandroid.helpers.social.TwitterNetwork;
import com.zenvovan.timemachineandroid.network.managers.SubmissionManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SocialShareActivity$$InjectAdapter extends Binding<SocialShareActivity> implements Provider<SocialShareActivity>, MembersInjector<SocialShareActivity> {
  /**
   * Each binding is resolved in attach and only read in injectMembers, so it holds whatever the
   * linker returned for that key.
   */
  private Binding<SubmissionManager> _submissionManager;
  private Binding<FacebookNetwork> _facebook;
  private Binding<TwitterNetwork> _twitter;
  private Binding<InstagramNetwork> _instagram;
  private Binding<TMBaseActivity> supertype;

  public SocialShareActivity$$InjectAdapter() {
    // The first key is the one used to provide the activity, the "members/" key is the one used to
    // inject fields into an existing instance, and false marks the binding as not a singleton.
    super("com.zenvovan.timemachineandroid.activities.SocialShareActivity", "members/com.zenvovan.timemachineandroid.activities.SocialShareActivity", false, SocialShareActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    _submissionManager = (Binding<SubmissionManager>) linker.requestBinding("com.zenvovan.timemachineandroid.network.managers.SubmissionManager", SocialShareActivity.class, getClass().getClassLoader());
    _facebook = (Binding<FacebookNetwork>) linker.requestBinding("com.zenvovan.timemachineandroid.helpers.social.FacebookNetwork", SocialShareActivity.class, getClass().getClassLoader());
    _twitter = (Binding<TwitterNetwork>) linker.requestBinding("com.zenvovan.timemachineandroid.helpers.social.TwitterNetwork", SocialShareActivity.class, getClass().getClassLoader());
    _instagram = (Binding<InstagramNetwork>) linker.requestBinding("com.zenvovan.timemachineandroid.helpers.social.InstagramNetwork", SocialShareActivity.class, getClass().getClassLoader());
    // The "members/" key asks for TMBaseActivity's field injector rather than a way to construct
    // one; the two extra flags are passed only on this request.
    supertype = (Binding<TMBaseActivity>) linker.requestBinding("members/com.zenvovan.timemachineandroid.activities.TMBaseActivity", SocialShareActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing goes into getBindings because get never asks the graph for constructor arguments,
    // only for field values.
    injectMembersBindings.add(_submissionManager);
    injectMembersBindings.add(_facebook);
    injectMembersBindings.add(_twitter);
    injectMembersBindings.add(_instagram);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SocialShareActivity get() {
    // The no-argument constructor is used, so every dependency arrives through fields rather than
    // the constructor.
    SocialShareActivity result = new SocialShareActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SocialShareActivity object) {
    object._submissionManager = _submissionManager.get();
    object._facebook = _facebook.get();
    object._twitter = _twitter.get();
    object._instagram = _instagram.get();
    // The subclass fields are set first and the base-class fields second; each get() call asks the
    // dependency's binding for its current value.
    supertype.injectMembers(object);
  }

}
