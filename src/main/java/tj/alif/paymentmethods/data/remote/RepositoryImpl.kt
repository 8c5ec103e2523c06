/*
 * Each model getter calls a suspending API, awaits the Deferred response and returns its body,
 * while the preferences getter returns the injected SharedPreferences.
 */
package tj.alif.paymentmethods.data.remote

import android.content.SharedPreferences
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.database.dao.CardDao
import tj.alif.mobi.core.model.config.CommissionModel
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.payment.PaymentMethodModel
import tj.alif.mobi.core.network.retrofit.CardApi
import tj.alif.mobi.core.network.retrofit.ConfigApi
import tj.alif.mobi.core.network.retrofit.PaymentApi

class RepositoryImpl(
    private val paymentApi: PaymentApi,
    private val cardApi: CardApi,
    private val configApi: ConfigApi,
    private val defaultPrefs: SharedPreferences,
    private val cardDao: CardDao,
    private val configDao: AppDataDao
) : Repository {


    /**
     * body() is null when the response is unsuccessful, so callers must handle a null commission
     * model.
     */
    override suspend fun getCommissions(): CommissionModel? {
        return configApi.getCommissionsAsync().await().body()
    }

    override suspend fun getLimits(): TransactionLimitModel? {
        return configApi.getUserLimitsAsync().await().body()

    }

    override suspend fun getPaymentMethod(): PaymentMethodModel? {
        // The endpoint takes a request body, so it is sent a literal empty JSON object marked as
        // UTF-8 JSON.
        val emptyJson = "{}".toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return paymentApi.paymentMethodsAsync(emptyJson).await().body()
    }

    /**
     * Hands back the same preferences instance given to the constructor.
     */
    override suspend fun getSharedPreferences(): SharedPreferences {
        return defaultPrefs
    }
}
