package tj.alif.mobi.core.database.di

import javax.inject.Qualifier

/**
 * Marks the CoroutineDispatcher for blocking IO work (Dispatchers.IO) that DatabaseModule provides.
 * A constructor parameter must carry the same qualifier to receive it.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
