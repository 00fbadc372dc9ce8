/*
 * Dagger binding that creates NotificationManager instances. attach looks up the Bus and
 * NotificationAPI bindings and a members-injection binding for BaseAPIManager. get builds the
 * manager with bus then api, matching the constructor's parameter order, and then injects the
 * inherited BaseAPIManager members. attach has to run before get or injectMembers, because both
 * use the fields it sets.
 */
package com.zenvovan.timemachineandroid.network.managers;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.network.api.NotificationAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NotificationManager$$InjectAdapter extends Binding<NotificationManager>
        implements Provider<NotificationManager>, MembersInjector<NotificationManager> {
    private Binding<Bus> bus;
    private Binding<NotificationAPI> api;
    private Binding<BaseAPIManager> supertype;

    public NotificationManager$$InjectAdapter() {
        // Marked not singleton, so every get returns a fresh NotificationManager.
        super("com.zenvovan.timemachineandroid.network.managers.NotificationManager", "members/com.zenvovan.timemachineandroid.network.managers.NotificationManager", false, NotificationManager.class);
    }

    @Override
    public void attach(Linker linker) {
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", NotificationManager.class, getClass().getClassLoader());
        api = (Binding<NotificationAPI>) linker.requestBinding("com.zenvovan.timemachineandroid.network.api.NotificationAPI", NotificationManager.class, getClass().getClassLoader());
        supertype = (Binding<BaseAPIManager>) linker.requestBinding("members/com.zenvovan.timemachineandroid.network.managers.BaseAPIManager", NotificationManager.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Reports bus and api as needed by get, and the supertype binding as needed by
        // injectMembers, so Dagger can link and check all three up front.
        getBindings.add(bus);
        getBindings.add(api);
        injectMembersBindings.add(supertype);
    }

    @Override
    public NotificationManager get() {
        NotificationManager result = new NotificationManager(bus.get(), api.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(NotificationManager object) {
        supertype.injectMembers(object);
    }
}
