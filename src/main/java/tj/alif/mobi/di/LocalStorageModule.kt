/*
 * Hilt module in the singleton component that supplies storage-related objects, each built from
 * the application context. No provider carries a scope annotation, so Hilt runs the method again
 * for every injection: InternalStorageManager and RemindersManager are constructed anew each time,
 * while ContentResolver and preferences come from the context.
 */
package tj.alif.mobi.di

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.localstorage.utils.RemindersManager
import tj.alif.mobi.repositories.IInternalStorageManager
import tj.alif.mobi.repositories.InternalStorageManager

@Module
@InstallIn(SingletonComponent::class)
class LocalStorageModule {
    @Provides
    fun provideContentResolver(@ApplicationContext context: Context): ContentResolver {
        return context.contentResolver
    }

    @Provides
    fun provideExternalFileManager(@ApplicationContext context: Context): IInternalStorageManager {
        return InternalStorageManager(context)
    }

    @Provides
    fun providePrefs(@ApplicationContext context: Context): SharedPreferences =
        PreferenceHelper.defaultPreference(context)
        
    @Provides
    fun provideRemindersManager(@ApplicationContext context: Context): RemindersManager {
        return RemindersManager(context)
    }
}
