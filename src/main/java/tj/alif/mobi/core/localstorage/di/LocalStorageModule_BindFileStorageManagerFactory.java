package tj.alif.mobi.core.localstorage.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tj.alif.mobi.core.localstorage.FileStorage;

public final class LocalStorageModule_BindFileStorageManagerFactory implements Factory<FileStorage> {
    /**
     * Throws NullPointerException if the module returns null for the FileStorage binding.
     */
    public static FileStorage bindFileStorageManager(LocalStorageModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.bindFileStorageManager(context));
    }
}
