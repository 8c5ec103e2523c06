/*
 * Exposes the SharedPreferences that PreferenceHelper.defaultPreference returns, under the
 * legacyPrefs name.
 */
package tj.alif.mobi.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import tj.alif.mobi.common.PreferenceHelper

@Module
@InstallIn(SingletonComponent::class)
class PreferencesModule {

    /**
     * Unscoped, so each injection calls the helper again with the application context.
     */
    @Provides
    @Named("legacyPrefs")
    fun providePrefs(@ApplicationContext context: Context): SharedPreferences =
        PreferenceHelper.defaultPreference(context)
}
