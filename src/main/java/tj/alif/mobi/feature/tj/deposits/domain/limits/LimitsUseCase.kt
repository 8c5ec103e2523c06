/*
 * Checks amount text entered by the user against limits and returns an InputResponseData that
 * carries an error status and a localized message, or a default InputResponseData when the amount
 * passes. Limits for payment methods come from the repository through a flow that reports Loading
 * before the Success or Error result. A fixed minimum of 1 is checked first in every amount
 * validator, and only then the method range, the top-up account's daily limit or the tranche
 * balance.
 */
package tj.alif.mobi.feature.tj.deposits.domain.limits

import android.content.Context
import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import tj.alif.mobi.core.common.extensions.amountToDouble
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.converter.ConvertorPayload
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.paymentmethods.data.remote.Repository

class LimitsUseCase @Inject constructor(
    private val paymentMethodRepository: Repository,
) {
    fun getAmountFieldLimits (
        context: Context,
        amountField: String,
        selectedPaymentMethod: PaymentMethodProps?,
        selectedMethodLimits: TransactionLimit?
    ): InputResponseData {
        val moneyAmount = amountField.amountToDouble()
        // Amounts below 1 fail before the method limits are looked at, so "0.5" is rejected even
        // when no limits are loaded.
        if (moneyAmount < 1.0) {
            return InputResponseData(
                InputStatus.isError.name,
                "${context.getString(R.string.payment_min_limit)} 1 ${Utils.getCurrencySign(context, selectedPaymentMethod?.currencyCode)}"
            )
        }
        return limitsSetter(
            amountField.amountToDouble(),
            selectedMethodLimits?.minAmount,
            selectedMethodLimits?.maxAmount,
            selectedPaymentMethod?.currencyCode?: "",
            context
        )

    }

    private fun limitsSetter(
        amount: Double,
        minAmount: Double?,
        maxAmount: Double?,
        currencyCode: String,
        context: Context
    ): InputResponseData {
        // If either bound is missing, no range check is made and the default response marks the
        // amount as valid.
        return if (minAmount != null && maxAmount != null) {
            // Both bounds are inclusive: with min 10 and max 500, both 10 and 500 pass, while 9.99
            // and 500.01 fail.
            if (amount > maxAmount || amount < minAmount) {
                return InputResponseData(
                    InputStatus.isError.name, String.format(
                        context.getString(
                            R.string.limit_error,
                            Utils.currencyFormatter(
                                context,
                                Utils.removeTailZeros(minAmount.toString()),
                                currencyCode
                            ),
                            Utils.currencyFormatter(
                                context,
                                Utils.removeTailZeros(maxAmount.toString()),
                                currencyCode
                            )
                        )
                    )
                )
            } else InputResponseData()
        } else InputResponseData()
    }

    /**
     * flowOn runs the repository call and the onStart emission on the IO dispatcher, so collectors
     * may call this from the main thread.
     */
    fun getLimits(): Flow<Resource<TransactionLimitModel>> = flow {
        val payment = paymentMethodRepository.getLimits()
        // A null response and any code other than 200 both become an Error, with the response
        // message or an empty text.
        if (payment == null || payment.code != 200) {
            val errorMessage = payment?.message?: ""
            emit(Resource.Error(errorMessage))
        } else {
            emit(Resource.Success(payment))
        }
    }.onStart {
        // Loading is emitted before the repository is called, so the UI can show progress at once.
        emit(Resource.Loading())
    }.flowOn(Dispatchers.IO)

    fun calculateBuyCurrencyLimits(
        context: Context,
        amountField: String,
        accountWithdrawal: DepositsAndSavingAccounts?,
        accountTopUp: DepositsAndSavingAccounts?,
        currencyPayload: ConvertorPayload?
    ): InputResponseData {
        // The rate is the sell value of the first moneyTransfer entry, in the first currency
        // entry, whose currencyFrom equals the lowercased top-up currency; if nothing matches, the
        // rate falls back to 0.0.
        val rate = currencyPayload?.currencies?.firstOrNull()?.moneyTransfer?.firstOrNull {
            it.currencyFrom == accountTopUp?.currency?.lowercase() ?: ""
        }?.moneyTransferSellValue?.toDouble() ?: 0.0

        if (amountField.amountToDouble() < 1.0) {
            return InputResponseData(
                InputStatus.isError.name,
                "${context.getString(R.string.payment_min_limit)} 1 ${Utils.getCurrencySign(context, accountWithdrawal?.currency)}"
            )

        } else if (amountField.amountToDouble()/rate > accountTopUp?.day_limit ?: 0.0) {
            return InputResponseData(
                InputStatus.isError.name,
                "${context.getString(R.string.deposits_buy_currency_overflow_limit)}"
            )
        }
        return InputResponseData()
    }

    fun getAmountFieldLimits(
        context: Context,
        amount: String,
        selectedPaymentMethodCurrency: String?,
        amountConverted: String,
        totalTranchesBalance: String,
        selectedTrancheCurrency: String?
    ): InputResponseData {
        Log.e("DepositLimUsCase", "$selectedPaymentMethodCurrency, $selectedTrancheCurrency $amount $totalTranchesBalance")
            val moneyAmount = amount.amountToDouble()
        val balance = totalTranchesBalance.amountToDouble()
        val trancheCurrency = Utils.getCurrencySign(context, selectedTrancheCurrency)
        val payMethodCurrency = Utils.getCurrencySign(context, selectedPaymentMethodCurrency)
        // The converted amount is normalized before parsing, for example "1 234,50 с." becomes
        // "1234.50с.", then "1234.50.", then "1234.50".
        val convertedStringAmount = amountConverted
            .replace(" ", "")
            .replace(",", ".")
            .replace("[^\\d.-]".toRegex(), "")
            .dropLastWhile { it == '.' }
        val convertedAmount = convertedStringAmount.amountToDouble()
        // If the balance or the amount text is empty, no check is made and the default response is
        // returned.
        if (totalTranchesBalance.isNotEmpty() && amount.isNotEmpty()) {
            when {
                moneyAmount < 1.0 -> return InputResponseData(
                    InputStatus.isError.name,
                    "${context.getString(R.string.payment_min_limit)} 1 $payMethodCurrency"
                )
                (if (selectedPaymentMethodCurrency != selectedTrancheCurrency) convertedAmount else moneyAmount) > balance -> {
                    return InputResponseData(
                        InputStatus.isError.name,
                        "${context.getString(R.string.payment_max_limit)} $totalTranchesBalance $trancheCurrency"
                    )
                }
            }
        }
        return InputResponseData()
    }
}
