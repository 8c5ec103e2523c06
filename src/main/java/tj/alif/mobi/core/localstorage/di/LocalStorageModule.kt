package tj.alif.mobi.core.localstorage.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import tj.alif.mobi.core.localstorage.FileStorage
import tj.alif.mobi.core.localstorage.UILocalStorage
import tj.alif.mobi.core.localstorage.impl.UILocalStorageImpl

/**
 * Rebuilt from its committed factories (LocalStorageModule_*Factory): the three bindings they
 * name, with the parameters they pass.
 */
@Module
@InstallIn(SingletonComponent::class)
class LocalStorageModule {

    /**
     * One DataStore per file may be active, so this binding is a singleton.
     */
    @Provides
    @Singleton
    fun providePreferencesDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("app_preferences") }

    @Provides
    fun bindUILocalStorage(localStorage: UILocalStorageImpl): UILocalStorage = localStorage

    @Provides
    fun bindFileStorageManager(@ApplicationContext context: Context): FileStorage = FileStorage(context)
}
