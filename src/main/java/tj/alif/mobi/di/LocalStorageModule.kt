package tj.alif.mobi.di

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.localstorage.utils.RemindersManager
import tj.alif.mobi.repositories.IInternalStorageManager
import tj.alif.mobi.repositories.InternalStorageManager

/**
 * Holds no state; every provide call builds a new instance, so sharing one is up to the caller.
 */
class LocalStorageModule {
    fun provideContentResolver(context: Context): ContentResolver {
        return context.contentResolver
    }

    fun provideExternalFileManager(context: Context): IInternalStorageManager {
        return InternalStorageManager(context)
    }

    /**
     * Preferences come from PreferenceHelper.defaultPreference, the same file other parts of the
     * app read through it.
     */
    fun providePrefs(context: Context): SharedPreferences =
        PreferenceHelper.defaultPreference(context)
        
    fun provideRemindersManager(context: Context): RemindersManager {
        return RemindersManager(context)
    }
}
