/*
 * Dagger binding that builds and fills a ProfileSetupActivity. attach must run first, so the
 * linker can resolve the UserManager and MediaPicker bindings and the TMBaseActivity members
 * binding. getDependencies reports those three as members-injection dependencies. get constructs a
 * new activity and passes it to injectMembers, which sets the two fields and then hands the object
 * to the supertype binding.
 */
package com.zenvovan.timemachineandroid.activities;

import com.zenvovan.timemachineandroid.network.managers.UserManager;
import com.zenvovan.timemachineandroid.utils.media_picker.MediaPicker;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Performs the dependency injection for {@link com.zenvovan.timemachineandroid.activities.ProfileSetupActivity}.
 */
 public final class ProfileSetupActivity$$InjectAdapter extends Binding<ProfileSetupActivity> implements Provider<ProfileSetupActivity>,MembersInjector<ProfileSetupActivity> {
   private Binding<UserManager> _userManager;
   private Binding<MediaPicker> _mediaPicker;
   private Binding<TMBaseActivity> supertype;

   public ProfileSetupActivity$$InjectAdapter() {
     // The first key names the provided type and the second names members injection; false marks
     // the binding as not a singleton, so each get builds a new activity.
     super("com.zenvovan.timemachineandroid.activities.ProfileSetupActivity", "members/com.zenvovan.timemachineandroid.activities.ProfileSetupActivity", false, ProfileSetupActivity.class);
   }

  @Override 
   public void attach(Linker linker) {
     _userManager = (Binding<UserManager>) linker.requestBinding("com.zenvovan.timemachineandroid.network.managers.UserManager", ProfileSetupActivity.class, getClass().getClassLoader());
     _mediaPicker = (Binding<MediaPicker>) linker.requestBinding("com.zenvovan.timemachineandroid.utils.media_picker.MediaPicker", ProfileSetupActivity.class, getClass().getClassLoader());
     // The false flag means the base class need not have injectable members of its own, and true
     // marks this as a library lookup.
     supertype = (Binding<TMBaseActivity>) linker.requestBinding("members/com.zenvovan.timemachineandroid.activities.TMBaseActivity", ProfileSetupActivity.class, getClass().getClassLoader(), false, true);
   }

  @Override 
   public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
     injectMembersBindings.add(_userManager);
     injectMembersBindings.add(_mediaPicker);
     injectMembersBindings.add(supertype);
   }

  @Override 
   public ProfileSetupActivity get() {
     // The activity is built with its no-argument constructor and is filled by injectMembers
     // before it is returned.
     ProfileSetupActivity result = new ProfileSetupActivity();
     injectMembers(result);
     return result;
   }

  @Override 
   public void injectMembers(ProfileSetupActivity object) {
     object._userManager = _userManager.get();
     object._mediaPicker = _mediaPicker.get();
     // Base-class fields are injected after this class's own two fields.
     supertype.injectMembers(object);
   }

 }
