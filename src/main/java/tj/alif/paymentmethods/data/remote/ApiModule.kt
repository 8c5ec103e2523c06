/*
 * Hilt module that supplies the Repository for the whole app: Hilt injects the three network APIs,
 * both DAOs and the default preferences, and provideApi passes them to RepositoryImpl.
 */
package tj.alif.paymentmethods.data.remote

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.database.dao.CardDao
import tj.alif.mobi.core.network.retrofit.CardApi
import tj.alif.mobi.core.network.retrofit.ConfigApi
import tj.alif.mobi.core.network.retrofit.PaymentApi

@Module
@InstallIn(SingletonComponent::class)
object ApiModule {
    /**
     * With no scope annotation, Dagger calls this for every injection, so each consumer gets its
     * own RepositoryImpl.
     */
    @Provides
    fun provideApi(
        paymentApi: PaymentApi,
        cardApi: CardApi,
        configApi: ConfigApi,
        configDao: AppDataDao,
        cardDao: CardDao,
        defaultPrefs: SharedPreferences
    ): Repository {
        // Arguments follow RepositoryImpl's constructor order, in which preferences come before
        // cardDao and configDao comes last.
        return RepositoryImpl(
            paymentApi,
            cardApi,
            configApi,
            defaultPrefs,
            cardDao,
            configDao
        )
    }
}
