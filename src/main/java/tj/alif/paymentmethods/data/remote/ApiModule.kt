package tj.alif.paymentmethods.data.remote

import android.content.SharedPreferences
import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.database.dao.CardDao
import tj.alif.mobi.core.network.retrofit.CardApi
import tj.alif.mobi.core.network.retrofit.ConfigApi
import tj.alif.mobi.core.network.retrofit.PaymentApi

object ApiModule {
    fun provideApi(
        paymentApi: PaymentApi,
        cardApi: CardApi,
        configApi: ConfigApi,
        configDao: AppDataDao,
        cardDao: CardDao,
        defaultPrefs: SharedPreferences
    ): Repository {
        // RepositoryImpl takes prefs before cardDao and configDao, unlike this parameter list, so
        // keep positions matched when editing either side.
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
