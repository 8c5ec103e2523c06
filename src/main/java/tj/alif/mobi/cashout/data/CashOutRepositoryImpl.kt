/*
 * Supplies the cash-out screen's data as cold flows: a withdrawal request, the accounts money can
 * come from, the remaining monthly cash-out limit and the cash-out terminals. Each flow emits
 * Loading first through onStart, then makes one awaited network call. It emits Success only when
 * the response body reports code 200, and Error otherwise. Accounts merge wallet methods returned
 * by the server with locally stored cards. Shared preferences supply the wallet id and the
 * balance-visibility setting.
 */
package tj.alif.mobi.cashout.data

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import org.json.JSONArray
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.card.toCashAccount
import tj.alif.mobi.cashout.domain.CashOutRepository
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowCardsBalance
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletId
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.database.dao.CardDao
import tj.alif.mobi.core.database.entity.toCardPayload
import tj.alif.mobi.core.model.cashout.CashAccount
import tj.alif.mobi.core.model.cashout.CashOutBody
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.Terminal
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.ConfigApi
import tj.alif.mobi.core.network.retrofit.PaymentApi

class CashOutRepositoryImpl @Inject constructor(
    private val configDao: AppDataDao,
    private val configApi: ConfigApi,
    private val cardDao: CardDao,
    private val paymentApi: PaymentApi,
    private val defaultPrefs: SharedPreferences,
    @ApplicationContext private val context: Context
) : CashOutRepository {

    override fun cashOut(body: CashOutBody): Flow<Resource<InfoModel>> = flow {
        val response = paymentApi.cashOutAsync(body).await()
        // A null body fails this check as well. The Error message then comes from calling toString
        // on a null, which gives the text "null".
        if (response.body()?.code == 200) {
            emit(Resource.Success(response.body()!!))
        } else {
            emit(Resource.Error(response.body()?.message.toString()))
        }

    }.onStart { emit(Resource.Loading()) }

    override fun getAccounts(): Flow<Resource<List<CashAccount>>> = flow {
        val requestData = JSONObject().apply {
            // The wallet key is added only for a stored, non-empty wallet id. Otherwise an empty
            // JSON object is sent.
            if (!defaultPrefs.walletId.isNullOrEmpty())
                put("wallet", JSONArray().put(
                    defaultPrefs.walletId
                ))
        }
        val response = paymentApi.paymentMethodsAsync(requestData.toJsonRequestBody()).await()

        if (response.body()?.code == 200) {
            // Only entries whose providerMethod matches the WALLET type become accounts, each with
            // the wallet name and icons. A missing payload gives an empty wallet list, not an
            // Error.
            val walletAccounts = response.body()?.payload?.wallet?.filter {
                it.providerMethod == SelectedMethod.WALLET.type
            }?.map {
                it.toCashAccount().apply {
                    name = context.getString(R.string.wallet)
                    selected = R.drawable.ic_wallet_selected
                    unselected = R.drawable.ic_wallet_unselected
                }
            } ?: emptyList()
            // This is true when the preference to show card balances is off, and it is passed to
            // every card's toCashAccount.
            val gone = !defaultPrefs.isShowCardsBalance

            // Cards come from the local card table, not from the response, keeping only those
            // whose isAlifCard is exactly true; a null flag drops the card.
            val cards = cardDao
                .getCards()
                .filter { it.isAlifCard == true }
                .map { it.toCardPayload() }
                .map {
                    it.toCashAccount(gone)
                }

            // Wallet accounts come first, then cards, each in its source order.
            val finalList = walletAccounts + cards
            emit(Resource.Success(finalList))
        } else {
            emit(Resource.Error(response.body()?.message.toString()))
        }

    }.onStart { emit(Resource.Loading()) }

    override fun getLimits(): Flow<Resource<Double>> = flow {
        val response = configApi.getLimitCommissionsAsync().await()
        // This takes monthlyLeft from the first limit entry whose operationType is "cashout". If
        // that entry is missing or null, Error is emitted even when the code is 200.
        val limit = response
            .body()
            ?.payload
            ?.transactionLimits
            ?.find { it.operationType == "cashout" }
            ?.monthlyLeft
        if (response.body()?.code == 200 && limit != null) {
            emit(Resource.Success(limit))
        } else {
            emit(Resource.Error(response.body()?.message.toString()))
        }

    }.onStart { emit(Resource.Loading()) }

    override fun getTerminals(): Flow<Resource<List<Terminal>>> = flow {
        // The request body is an empty JSON object.
        val response = configApi.getTerminalsLocationsAsync(
            JSONObject()
                .toJsonRequestBody()
        ).await()
        if (response.body()?.code == 200) {
            val terminals = response
                .body()
                ?.payload
                ?.filter { it.isCashOutTerminal() }
                ?: emptyList()
            emit(Resource.Success(terminals))
        } else {
            emit(Resource.Error(response.body()?.message.toString()))
        }

    }.onStart { emit(Resource.Loading()) }

}
