/*
 * Dagger binding that builds SubmissionManager objects for the object graph. attach asks the
 * Linker for bindings of SubmissionAPI, AWSUploadAPI and Bus by their key strings, plus a members
 * binding for BaseAPIManager. getDependencies reports those bindings so the graph can check them.
 * get calls the injected constructor and then injectMembers, which passes field injection on to
 * the BaseAPIManager binding. attach must run before get or injectMembers, because the binding
 * fields stay null until then.
 */
package com.zenvovan.timemachineandroid.network.managers;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.network.api.AWSUploadAPI;
import com.zenvovan.timemachineandroid.network.api.SubmissionAPI;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<SubmissionManager>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated constructor {@link SubmissionManager
 * #SubmissionManager}.
 * </ul>
 *
 * @see javax.inject.Inject
 */
public final class SubmissionManager$$InjectAdapter extends Binding<SubmissionManager>
        implements Provider<SubmissionManager>, MembersInjector<SubmissionManager> {
    private Binding<SubmissionAPI> api;
    private Binding<AWSUploadAPI> awsApi;
    private Binding<Bus> bus;
    private Binding<BaseAPIManager> supertype;

    public SubmissionManager$$InjectAdapter() {
        // The third argument is false, so this adapter does not mark the binding as a singleton.
        super("com.zenvovan.timemachineandroid.network.managers.SubmissionManager", "members/com.zenvovan.timemachineandroid.network.managers.SubmissionManager", false, SubmissionManager.class);
    }

    @Override
    public void attach(Linker linker) {
        api = (Binding<SubmissionAPI>) linker.requestBinding("com.zenvovan.timemachineandroid.network.api.SubmissionAPI", SubmissionManager.class, getClass().getClassLoader());
        awsApi = (Binding<AWSUploadAPI>) linker.requestBinding("com.zenvovan.timemachineandroid.network.api.AWSUploadAPI", SubmissionManager.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SubmissionManager.class, getClass().getClassLoader());
        // The members/ key asks for field injection of the superclass rather than a provider of
        // it, and the trailing false lets the request resolve even when BaseAPIManager has nothing
        // to inject.
        supertype = (Binding<BaseAPIManager>) linker.requestBinding("members/com.zenvovan.timemachineandroid.network.managers.BaseAPIManager", SubmissionManager.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(api);
        getBindings.add(awsApi);
        getBindings.add(bus);
        // The superclass binding goes in the members set rather than the get set because it is
        // only used for field injection.
        injectMembersBindings.add(supertype);
    }

    @Override
    public SubmissionManager get() {
        // Constructor arguments come from the provider bindings first, and the inherited fields
        // are filled only by the injectMembers call that follows.
        SubmissionManager result = new SubmissionManager(api.get(), awsApi.get(), bus.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SubmissionManager object) {
        supertype.injectMembers(object);
    }
}
