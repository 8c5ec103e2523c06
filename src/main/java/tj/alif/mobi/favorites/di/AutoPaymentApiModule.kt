/*
 * Hilt module installed in the singleton component: it builds AutoPaymentApi from the Retrofit
 * instance named retrofitWithInterceptor and passes that API, with the Preferences DataStore, into
 * AutoPaymentRepositoryImpl.
 */
package tj.alif.mobi.favorites.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import retrofit2.Retrofit
import tj.alif.mobi.favorites.data.autoPaymentRepository.AutoPaymentRepository
import tj.alif.mobi.favorites.data.autoPaymentRepository.AutoPaymentRepositoryImpl
import tj.alif.mobi.favorites.data.source.AutoPaymentApi

@Module
@InstallIn(SingletonComponent::class)
class AutoPaymentApiModule {
    /**
     * The qualifier must match a Retrofit binding of the same name, or the Dagger graph fails to
     * build.
     */
    @Provides
    fun providesAutoPaymentApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): AutoPaymentApi =
        retrofit.create(AutoPaymentApi::class.java)

    @Provides
    fun providesAutoPaymentRepository(
        api: AutoPaymentApi, dataStore: DataStore<Preferences>
    ): AutoPaymentRepository {
        return AutoPaymentRepositoryImpl(api, dataStore)
    }
}
