/*
 * Provides the preferences DataStore by calling the module's providePreferencesDataStore with a
 * Context taken from the injected provider, and a null return fails the null check. The instance
 * form keeps fixed module and provider references. The static forms let callers build the factory,
 * or get the value directly when they already hold a Context.
 */
package tj.alif.mobi.core.localstorage.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalStorageModule_ProvidePreferencesDataStoreFactory implements Factory<DataStore<Preferences>> {
    private final LocalStorageModule module;

    private final Provider<Context> contextProvider;

    public LocalStorageModule_ProvidePreferencesDataStoreFactory(
            LocalStorageModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DataStore<Preferences> get() {
        // Nothing is cached here; each get asks the provider and the module again.
        return providePreferencesDataStore(module, contextProvider.get());
    }

    public static LocalStorageModule_ProvidePreferencesDataStoreFactory create(
            LocalStorageModule module, Provider<Context> contextProvider) {
        return new LocalStorageModule_ProvidePreferencesDataStoreFactory(module, contextProvider);
    }

    public static DataStore<Preferences> providePreferencesDataStore(
            LocalStorageModule instance, Context context) {
        // Preconditions throws a NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.providePreferencesDataStore(context));
    }
}
