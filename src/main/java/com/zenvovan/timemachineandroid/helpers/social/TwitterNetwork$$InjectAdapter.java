/*
 * Supplies TwitterNetwork instances to the Dagger 1 graph. attach looks up the TMSession binding,
 * getDependencies reports it so the graph can check it, and get builds a TwitterNetwork from the
 * session that binding provides. attach must run before get, or the session binding is still null
 * and get throws.
 */
package com.zenvovan.timemachineandroid.helpers.social;

import com.zenvovan.timemachineandroid.TMSession;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code @Inject()} annotated constructors.
 */
public final class TwitterNetwork$$InjectAdapter extends Binding<TwitterNetwork> implements Provider<TwitterNetwork> {
  private Binding<TMSession> session;

  public TwitterNetwork$$InjectAdapter() {
    super("com.zenvovan.timemachineandroid.helpers.social.TwitterNetwork", "members/com.zenvovan.timemachineandroid.helpers.social.TwitterNetwork", false, TwitterNetwork.class);
  }

  @Override
  public void attach(Linker linker) {
    session = (Binding<TMSession>) linker.requestBinding("com.zenvovan.timemachineandroid.TMSession", TwitterNetwork.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(session);
  }

  @Override
  public TwitterNetwork get() {
    TwitterNetwork result = new TwitterNetwork(session.get());

    return result;
  }

}
