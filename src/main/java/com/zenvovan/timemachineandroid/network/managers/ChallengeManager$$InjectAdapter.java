/*
 * Dagger binding that builds ChallengeManager instances. attach resolves the ChallengeAPI and Bus
 * bindings, plus a members-injection binding for BaseAPIManager. get passes the first two to the
 * constructor, then runs injectMembers so the inherited BaseAPIManager members are set before the
 * manager is returned. attach must run before get or injectMembers, because both read the bindings
 * it stores.
 */
package com.zenvovan.timemachineandroid.network.managers;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.network.api.ChallengeAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ChallengeManager$$InjectAdapter extends Binding<ChallengeManager>
        implements Provider<ChallengeManager>, MembersInjector<ChallengeManager> {
    private Binding<ChallengeAPI> api;
    private Binding<Bus> bus;
    private Binding<BaseAPIManager> supertype;

    public ChallengeManager$$InjectAdapter() {
        // The two keys are the provider key and the members key. false marks the binding as not
        // singleton, so each get call builds a new manager.
        super("com.zenvovan.timemachineandroid.network.managers.ChallengeManager", "members/com.zenvovan.timemachineandroid.network.managers.ChallengeManager", false, ChallengeManager.class);
    }

    @Override
    public void attach(Linker linker) {
        api = (Binding<ChallengeAPI>) linker.requestBinding("com.zenvovan.timemachineandroid.network.api.ChallengeAPI", ChallengeManager.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ChallengeManager.class, getClass().getClassLoader());
        // The members/ key asks for a binding that injects BaseAPIManager's fields into an
        // existing object, not one that creates an instance.
        supertype = (Binding<BaseAPIManager>) linker.requestBinding("members/com.zenvovan.timemachineandroid.network.managers.BaseAPIManager", ChallengeManager.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(api);
        getBindings.add(bus);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ChallengeManager get() {
        ChallengeManager result = new ChallengeManager(api.get(), bus.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ChallengeManager object) {
        supertype.injectMembers(object);
    }
}
