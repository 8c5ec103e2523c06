/*
 * Wraps the cash-withdrawal endpoints of PaymentApi as cold flows of Resource. Each call awaits
 * its response on the IO dispatcher and emits Loading first, then Success or Error. The account
 * and tariff lists put the wallet entry first and follow it with card entries. Accounts also take
 * a label from the application context and a balance-visibility flag from the default preferences.
 * Nothing is requested until a flow is collected, and each new collection sends the request again.
 */
package tj.alif.mobi.cashout.data

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import tj.alif.mobi.R
import tj.alif.mobi.card.toWithdrawalsAccount
import tj.alif.mobi.cashout.domain.WithdrawalsCashRepository
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowCardsBalance
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.cashout.CashAccount
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsCashBody
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsCheckBody
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsCheckModel
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsTariff
import tj.alif.mobi.core.network.retrofit.PaymentApi

class WithdrawalsCashRepositoryImpl @Inject constructor(
    private val paymentApi: PaymentApi,
    private val defaultPrefs: SharedPreferences,
    @ApplicationContext private val context: Context
) : WithdrawalsCashRepository {

    /**
     * Success here means the body's code field equals 200, not merely an HTTP success. Any other
     * code, or a null body, emits Error carrying the body's message.
     */
    override fun withdrawalsAccounts(): Flow<Resource<List<CashAccount>>> =
        flow {
        val response = paymentApi.withdrawalsPaymentMethod().await()
            if (response.body()?.code == 200) {
                // A missing payload or wallet throws here, and the catch below emits it as an
                // Error after Loading.
                val withdrawalsAccount = response.body()?.payload?.wallet!!.toWithdrawalsAccount()
                // The wallet entry gets its label and both icon resources here rather than from
                // the mapping.
                withdrawalsAccount.name = context.getString(R.string.wallet)
                withdrawalsAccount.selected = R.drawable.ic_wallet_selected
                withdrawalsAccount.unselected = R.drawable.ic_wallet_unselected

                // Every card entry is mapped as hidden when showing card balances is turned off.
                // The wallet entry does not receive this flag.
                val isHidden = !defaultPrefs.isShowCardsBalance

                // Exclude Visa Classic, Mastercard Platinum Digital and Mastercard Digital cards
                val listAccounts = response.body()?.payload?.cards
                    ?.filterNotNull()
                    ?.filter { cards ->
                        cards.cardType != "visa_classic" &&
                            cards.cardType != "mastercard_mc_platinum_digital" &&
                            cards.cardType != "mastercard_mc_digital"
                    }
                    ?.map { it.toWithdrawalsAccount(isHidden) }
                    ?.toMutableList()

                // The wallet is always at index 0. For example, cards of types visa_classic and X
                // yield [wallet, X]. A null card list yields just [wallet].
                val accounts: List<CashAccount> = ArrayList<CashAccount>().apply {
                    add(withdrawalsAccount)
                    listAccounts?.let { addAll(listAccounts) }
                }
                emit(Resource.Success(accounts))
            } else {
                // toString turns a null message, or a null body, into the text "null".
                emit(Resource.Error(response.body()?.message.toString()))
            }
        }
        .onStart {
            // Loading is emitted before the request starts, so collectors see it even when the
            // request then fails.
            emit(Resource.Loading())
        }
        .catch {
            // Errors are emitted as Resource.Error
            emit(Resource.Error(it.message.toString()))
        }
        .flowOn(Dispatchers.IO)

    /**
     * Unlike withdrawalsAccounts and withdrawalsTariff, this flow has no catch. An exception
     * thrown by await reaches the collector after Loading.
     */
    override fun withdrawalsCash(body: WithdrawalsCashBody): Flow<Resource<InfoModel>> = flow {
        val response = paymentApi.withdrawalsCash(body).await()
            if (response.body()?.code == 200) {
                // The whole response body is passed on as the result. A code of 200 implies the
                // body is non-null.
                emit(Resource.Success(response.body()!!))
            } else {
                emit(Resource.Error(response.body()?.message.toString()))
            }
        }
        .onStart {
            emit(Resource.Loading())
        }
        .flowOn(Dispatchers.IO)

    /**
     * Same shape as withdrawalsCash: a code of 200 gives the whole body as Success, and there is
     * no catch.
     */
    override fun withdrawalsCheck(body: WithdrawalsCheckBody): Flow<Resource<WithdrawalsCheckModel>> = flow {
        val response = paymentApi.withdrawalsCashCheck(body).await()
            if (response.body()?.code == 200) {
                emit(Resource.Success(response.body()!!))
            } else {
                emit(Resource.Error(response.body()?.message.toString()))
            }
        }
        .onStart {
            emit(Resource.Loading())
        }
        .flowOn(Dispatchers.IO)

    override fun withdrawalsTariff(): Flow<Resource<List<WithdrawalsTariff>>> {
        return flow {
            val response = paymentApi.withdrawalsTariff().await()
            // Success here is the HTTP status from isSuccessful, not the body's code field that
            // the other three methods check.
            if (response.isSuccessful) {
                // Throws if payload or wallet is missing; the catch below emits it as an Error.
                val walletTariff = response.body()?.payload?.wallet!!.toTariff()
                val cardTariff = response.body()?.payload?.cards
                    ?.filterNotNull()
                    ?.map { it.toTariff() }

                // The wallet tariff comes first, then one entry per non-null card. Unlike the
                // accounts list, no card type is excluded here.
                val tariff: List<WithdrawalsTariff> =
                    mutableListOf<WithdrawalsTariff>().apply {
                        add(walletTariff)
                        cardTariff?.let {
                            addAll(cardTariff)
                        }
                    }
                emit(Resource.Success(tariff))
            } else {
                // As in the other methods, a missing message or body produces the text "null".
                emit(Resource.Error(response.body()?.message.toString()))
            }
        }
            .onStart {
                emit(Resource.Loading())
            }
            .catch {
                // Errors are emitted as Resource.Error
                emit(Resource.Error(it.message.toString()))
            }
            .flowOn(Dispatchers.IO)
    }
}
