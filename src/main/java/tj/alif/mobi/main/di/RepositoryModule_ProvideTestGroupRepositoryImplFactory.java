/*
 * Builds a TestGroupRepository by calling provideTestGroupRepositoryImpl on a held
 * RepositoryModule with a Context and an EventApi. The module instance and both providers are
 * fixed at construction. Each get pulls values from the providers and passes them to the static
 * helper, which throws if the module returns null.
 */
package tj.alif.mobi.main.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tj.alif.mobi.core.network.retrofit.EventApi;
import tj.alif.mobi.main.domain.TestGroupRepository;

public final class RepositoryModule_ProvideTestGroupRepositoryImplFactory implements Factory<TestGroupRepository> {
    private final RepositoryModule instance;

    private final Provider<Context> contextProvider;

    private final Provider<EventApi> eventApiProvider;

    public RepositoryModule_ProvideTestGroupRepositoryImplFactory(RepositoryModule instance,
            Provider<Context> contextProvider, Provider<EventApi> eventApiProvider) {
        this.instance = instance;
        this.contextProvider = contextProvider;
        this.eventApiProvider = eventApiProvider;
    }

    @Override
    public TestGroupRepository get() {
        // Providers are read in argument order, context first, then eventApi; nothing is cached
        // here, so every get call asks the module for a repository again.
        return provideTestGroupRepositoryImpl(instance, contextProvider.get(), eventApiProvider.get());
    }

    public static TestGroupRepository provideTestGroupRepositoryImpl(RepositoryModule instance,
            Context context, EventApi eventApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideTestGroupRepositoryImpl(context, eventApi));
    }
}
