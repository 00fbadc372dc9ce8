/*
 * Dagger binding that constructs RegistrationManager. attach requests the Bus and RegistrationAPI
 * bindings and a BaseAPIManager members binding. get creates the manager from bus and api and then
 * injects the inherited members right away, so they are set before any caller can use it. attach
 * must run before get or injectMembers.
 */
package com.zenvovan.timemachineandroid.network.managers;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.network.api.RegistrationAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RegistrationManager$$InjectAdapter extends Binding<RegistrationManager>
        implements Provider<RegistrationManager>, MembersInjector<RegistrationManager> {
    private Binding<Bus> bus;
    private Binding<RegistrationAPI> api;
    private Binding<BaseAPIManager> supertype;

    public RegistrationManager$$InjectAdapter() {
        // Not singleton, so each get call returns a new RegistrationManager.
        super("com.zenvovan.timemachineandroid.network.managers.RegistrationManager", "members/com.zenvovan.timemachineandroid.network.managers.RegistrationManager", false, RegistrationManager.class);
    }

    @Override
    public void attach(Linker linker) {
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", RegistrationManager.class, getClass().getClassLoader());
        api = (Binding<RegistrationAPI>) linker.requestBinding("com.zenvovan.timemachineandroid.network.api.RegistrationAPI", RegistrationManager.class, getClass().getClassLoader());
        // The members/ key requests a members-injection binding for the superclass, not a provider
        // of it.
        supertype = (Binding<BaseAPIManager>) linker.requestBinding("members/com.zenvovan.timemachineandroid.network.managers.BaseAPIManager", RegistrationManager.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // bus and api are what get needs; supertype is what injectMembers needs.
        getBindings.add(bus);
        getBindings.add(api);
        injectMembersBindings.add(supertype);
    }

    @Override
    public RegistrationManager get() {
        RegistrationManager result = new RegistrationManager(bus.get(), api.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(RegistrationManager object) {
        supertype.injectMembers(object);
    }
}
