/*
 * Supplies the injected fields of EditProfileActivity to Dagger. attach looks up a binding for
 * each of the four field types and for the TMBaseActivity members binding, and getDependencies
 * reports them. injectMembers then copies one value from each binding into the activity and lets
 * the superclass binding fill the inherited fields. attach must run before get or injectMembers,
 * because until then every binding field is null.
 */
package com.zenvovan.timemachineandroid.activities;

import com.zenvovan.timemachineandroid.TMSession;
import com.zenvovan.timemachineandroid.helpers.social.TwitterNetwork;
import com.zenvovan.timemachineandroid.network.managers.UserManager;
import com.zenvovan.timemachineandroid.utils.media_picker.MediaPicker;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that provides {@link EditProfileActivity} and, as a {@link MembersInjector},
 * injects its members and those of its superclass.
 */
public final class EditProfileActivity$$InjectAdapter extends Binding<EditProfileActivity>
        implements Provider<EditProfileActivity>, MembersInjector<EditProfileActivity> {
  private Binding<UserManager> _userManager;
  private Binding<MediaPicker> _mediaPicker;
  private Binding<TMSession> _session;
  private Binding<TwitterNetwork> _twitterNetwork;
  private Binding<TMBaseActivity> supertype;

  public EditProfileActivity$$InjectAdapter() {
    // The first key provides the activity and the second injects an existing one. false marks it
    // as not a singleton, so each get builds a new instance.
    super("com.zenvovan.timemachineandroid.activities.EditProfileActivity", "members/com.zenvovan.timemachineandroid.activities.EditProfileActivity", false, EditProfileActivity.class);
  }

  @Override public void attach(Linker linker) {
    _userManager = (Binding<UserManager>) linker.requestBinding("com.zenvovan.timemachineandroid.network.managers.UserManager", EditProfileActivity.class, getClass().getClassLoader());
    _mediaPicker = (Binding<MediaPicker>) linker.requestBinding("com.zenvovan.timemachineandroid.utils.media_picker.MediaPicker", EditProfileActivity.class, getClass().getClassLoader());
    _session = (Binding<TMSession>) linker.requestBinding("com.zenvovan.timemachineandroid.TMSession", EditProfileActivity.class, getClass().getClassLoader());
    _twitterNetwork = (Binding<TwitterNetwork>) linker.requestBinding("com.zenvovan.timemachineandroid.helpers.social.TwitterNetwork", EditProfileActivity.class, getClass().getClassLoader());
    // The members/ key asks for the superclass's field injector rather than a provider, so
    // injectMembers can hand the inherited fields to it.
    supertype = (Binding<TMBaseActivity>) linker.requestBinding("members/com.zenvovan.timemachineandroid.activities.TMBaseActivity", EditProfileActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five go into the members set and none into getBindings, because the activity is built
    // with its no-argument constructor and receives everything through fields.
    injectMembersBindings.add(_userManager);
    injectMembersBindings.add(_mediaPicker);
    injectMembersBindings.add(_session);
    injectMembersBindings.add(_twitterNetwork);
    injectMembersBindings.add(supertype);
  }

  @Override public EditProfileActivity get() {
    EditProfileActivity result = new EditProfileActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(EditProfileActivity object) {
    object._userManager = _userManager.get();
    object._mediaPicker = _mediaPicker.get();
    object._session = _session.get();
    object._twitterNetwork = _twitterNetwork.get();
    supertype.injectMembers(object);
  }
}
