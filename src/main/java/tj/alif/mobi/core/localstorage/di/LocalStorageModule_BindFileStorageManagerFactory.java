/*
 * Supplies a FileStorage by passing the module and a Context from its provider to the module's
 * bindFileStorageManager, and rejects a null result.
 */
package tj.alif.mobi.core.localstorage.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import tj.alif.mobi.core.localstorage.FileStorage;

public final class LocalStorageModule_BindFileStorageManagerFactory implements Factory<FileStorage> {
    private final LocalStorageModule module;

    private final Provider<Context> contextProvider;

    public LocalStorageModule_BindFileStorageManagerFactory(LocalStorageModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public FileStorage get() {
        // This factory keeps no cache, so each get asks the provider for a Context and the module
        // for a FileStorage again.
        return bindFileStorageManager(module, contextProvider.get());
    }
    /**
     * Static route that needs no factory instance; Preconditions throws a NullPointerException if
     * the module returns null.
     */
    public static FileStorage bindFileStorageManager(LocalStorageModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.bindFileStorageManager(context));
    }
}
