package tj.alif.mobi.core.localstorage.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalStorageModule_ProvidePreferencesDataStoreFactory implements Factory<DataStore<Preferences>> {
    /**
     * Builds the preferences DataStore from Context; throws NullPointerException if the module
     * returns null.
     */
    public static DataStore<Preferences> providePreferencesDataStore(
            LocalStorageModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.providePreferencesDataStore(context));
    }
}
