/*
 * Dagger binding that builds UserManager objects. attach asks the Linker for bindings of UserAPI,
 * Bus and Realm, plus a members binding for BaseAPIManager. get calls the injected constructor
 * with those values and then fills the inherited fields through that members binding. attach must
 * run before get or injectMembers, because the binding fields stay null until then.
 */
package com.zenvovan.timemachineandroid.network.managers;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.network.api.UserAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import io.realm.Realm;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<UserManager>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated constructor {@link UserManager
 * #UserManager}.
 * </ul>
 *
 * @see javax.inject.Inject
 */
public final class UserManager$$InjectAdapter extends Binding<UserManager>
        implements Provider<UserManager>, MembersInjector<UserManager> {
    private Binding<Bus> bus;
    private Binding<Realm> realm;
    private Binding<BaseAPIManager> supertype;
    private Binding<UserAPI> userAPI;

    public UserManager$$InjectAdapter() {
        // The third argument is false, so this adapter does not mark the binding as a singleton.
        super("com.zenvovan.timemachineandroid.network.managers.UserManager", "members/com.zenvovan.timemachineandroid.network.managers.UserManager", false, UserManager.class);
    }

    @Override
    public void attach(Linker linker) {
        userAPI = (Binding<UserAPI>) linker.requestBinding("com.zenvovan.timemachineandroid.network.api.UserAPI", UserManager.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", UserManager.class, getClass().getClassLoader());
        realm = (Binding<Realm>) linker.requestBinding("io.realm.Realm", UserManager.class, getClass().getClassLoader());
        // The members/ key asks for field injection of the superclass rather than a provider, and
        // the false lets it resolve even when BaseAPIManager has no injectable fields.
        supertype = (Binding<BaseAPIManager>) linker.requestBinding("members/com.zenvovan.timemachineandroid.network.managers.BaseAPIManager", UserManager.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(userAPI);
        getBindings.add(bus);
        getBindings.add(realm);
        injectMembersBindings.add(supertype);
    }

    @Override
    public UserManager get() {
        // Constructor arguments must be in the UserManager constructor's order: API, bus, realm.
        // Inherited fields are set only after construction.
        UserManager result = new UserManager(userAPI.get(), bus.get(), realm.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(UserManager object) {
        supertype.injectMembers(object);
    }
}
