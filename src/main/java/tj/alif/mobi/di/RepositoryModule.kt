/*
 * Hilt module in the singleton component that builds repositories from Retrofit API interfaces, a
 * DAO, preferences and other repositories. Before calling a provider, Hilt resolves every
 * parameter from the graph; for example, SharedPreferences and IInternalStorageManager come from
 * LocalStorageModule. The providers are unscoped, so each injection point receives a new
 * repository instance. Three of them bind an implementation to an interface or base type, so
 * callers depend only on that type.
 */
package tj.alif.mobi.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import tj.alif.mobi.card.attachCard.data.BinCheckerAttachCardRepository
import tj.alif.mobi.core.database.dao.ProfileDao
import tj.alif.mobi.core.network.retrofit.AuthApi
import tj.alif.mobi.core.network.retrofit.CardApi
import tj.alif.mobi.core.network.retrofit.IdentificationApi
import tj.alif.mobi.core.network.retrofit.ProfileApi
import tj.alif.mobi.core.network.retrofit.PushApi
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.profile.IProfileRepository
import tj.alif.mobi.feature.tj.identification.data.IOnlineIdentificationRepository
import tj.alif.mobi.feature.tj.identification.data.ISendIdentificationDocsRepository
import tj.alif.mobi.feature.tj.identification.data.OnlineIdentificationRepositoryImpl
import tj.alif.mobi.repositories.IInternalStorageManager
import tj.alif.mobi.repositories.auth.AuthRepository
import tj.alif.mobi.repositories.identification.SendIdentificationDocsRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {
    @Provides
    fun provideAuthRepository(
        pushApi: PushApi,
        authApi: AuthApi,
        @ApplicationContext context: Context,
        defaultPrefs: SharedPreferences
    ): AuthRepository = AuthRepository(authApi, context, pushApi, defaultPrefs)

    @Provides
    fun provideBinCheckerAttachCardRepository(
        cardApi: CardApi,
    ): BinCheckerAttachCardRepository {
        return BinCheckerAttachCardRepository(cardApi)
    }

    @Provides
    fun provideOnlineIdentificationRepository(
        profileRepository: IProfileRepository,
        configRepository: ConfigRepository,
        identificationApi: IdentificationApi,
        profileApi: ProfileApi,
    ): IOnlineIdentificationRepository {
        // IProfileRepository and ConfigRepository are other repositories resolved from the graph,
        // so this implementation depends on their bindings existing; the arguments are passed
        // positionally.
        return OnlineIdentificationRepositoryImpl(
            profileRepository,
            configRepository,
            identificationApi,
            profileApi
        )
    }

    @Provides
    fun provideSendIdentificationDocsRepository(
        identificationApi: IdentificationApi,
        profileDao: ProfileDao,
        internalStorageManager: IInternalStorageManager,
        profileApi: ProfileApi,
    ): ISendIdentificationDocsRepository {
        // Named arguments let this call list profileApi before internalStorageManager without
        // depending on the constructor's parameter order.
        return SendIdentificationDocsRepositoryImpl(
            identificationApi = identificationApi,
            profileDao = profileDao,
            profileApi = profileApi,
            internalStorageManager = internalStorageManager
        )
    }
}
