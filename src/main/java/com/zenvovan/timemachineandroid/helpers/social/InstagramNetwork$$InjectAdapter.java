/*
 * Supplies InstagramNetwork instances to the Dagger 1 object graph through its no-argument
 * constructor. There are no dependencies to link, and since the binding is not a singleton, get()
 * builds a new instance on each call.
 */
package com.zenvovan.timemachineandroid.helpers.social;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding for {@code @Inject()} annotated constructors.
 */
public final class InstagramNetwork$$InjectAdapter extends Binding<InstagramNetwork> implements Provider<InstagramNetwork> {

  public InstagramNetwork$$InjectAdapter() {
    super("com.zenvovan.timemachineandroid.helpers.social.InstagramNetwork", "members/com.zenvovan.timemachineandroid.helpers.social.InstagramNetwork", false, InstagramNetwork.class);
  }



  @Override
  public InstagramNetwork get() {
    InstagramNetwork result = new InstagramNetwork();

    return result;
  }

}
