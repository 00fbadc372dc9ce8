/*
 * Supplies FacebookNetwork instances to the Dagger 1 object graph by calling its no-argument
 * constructor, so there are no dependencies to link. The false flag marks the binding as not a
 * singleton.
 */
package com.zenvovan.timemachineandroid.helpers.social;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding for {@code @Inject()} annotated constructors.
 */
public final class FacebookNetwork$$InjectAdapter extends Binding<FacebookNetwork> implements Provider<FacebookNetwork> {

  public FacebookNetwork$$InjectAdapter() {
    super("com.zenvovan.timemachineandroid.helpers.social.FacebookNetwork", "members/com.zenvovan.timemachineandroid.helpers.social.FacebookNetwork", false, FacebookNetwork.class);
  }



  @Override
  public FacebookNetwork get() {
    FacebookNetwork result = new FacebookNetwork();

    return result;
  }

}
