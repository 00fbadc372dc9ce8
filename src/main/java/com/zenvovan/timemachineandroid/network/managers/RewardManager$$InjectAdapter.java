/*
 * Dagger binding for RewardManager, which has three constructor dependencies. attach resolves Bus,
 * RewardAPI and UserManager plus a BaseAPIManager members binding. get passes eventBus, api and
 * userManager in the constructor's order, then injects the inherited members. The binding is not
 * singleton and RewardManager registers itself on the bus in its constructor, so every get call
 * also adds a new bus registration.
 */
package com.zenvovan.timemachineandroid.network.managers;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.network.api.RewardAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RewardManager$$InjectAdapter extends Binding<RewardManager> implements Provider<RewardManager>, MembersInjector<RewardManager> {
    private Binding<Bus> eventBus;
    private Binding<RewardAPI> api;
    private Binding<UserManager> userManager;
    private Binding<BaseAPIManager> supertype;

    public RewardManager$$InjectAdapter() {
        super("com.zenvovan.timemachineandroid.network.managers.RewardManager", "members/com.zenvovan.timemachineandroid.network.managers.RewardManager", false, RewardManager.class);
    }

    @Override
    public void attach(Linker linker) {
        eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", RewardManager.class, getClass().getClassLoader());
        api = (Binding<RewardAPI>) linker.requestBinding("com.zenvovan.timemachineandroid.network.api.RewardAPI", RewardManager.class, getClass().getClassLoader());
        // UserManager is resolved as a provider binding, so get asks it for an instance each time
        // a RewardManager is built.
        userManager = (Binding<UserManager>) linker.requestBinding("com.zenvovan.timemachineandroid.network.managers.UserManager", RewardManager.class, getClass().getClassLoader());
        supertype = (Binding<BaseAPIManager>) linker.requestBinding("members/com.zenvovan.timemachineandroid.network.managers.BaseAPIManager", RewardManager.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Three get-time dependencies and one members dependency. Adding a constructor parameter
        // means changing attach, this method and get together.
        getBindings.add(eventBus);
        getBindings.add(api);
        getBindings.add(userManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public RewardManager get() {
        RewardManager result = new RewardManager(eventBus.get(), api.get(), userManager.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(RewardManager object) {
        supertype.injectMembers(object);
    }
}
