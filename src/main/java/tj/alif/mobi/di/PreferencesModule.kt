package tj.alif.mobi.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import tj.alif.mobi.common.PreferenceHelper

@Module
class PreferencesModule {

    /**
     * PreferenceHelper.defaultPreference decides which preferences file backs this.
     */
    @Provides
    fun providePrefs(context: Context): SharedPreferences =
        PreferenceHelper.defaultPreference(context)
}
