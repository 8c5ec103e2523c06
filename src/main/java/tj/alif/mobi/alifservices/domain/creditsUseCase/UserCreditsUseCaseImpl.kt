/*
 * Implements the credit use cases on top of UserCreditsRepository: request parameters are wrapped
 * in JSONObject bodies, and for the read calls the repository's Flow is returned unchanged.
 * Payment builds its own flow that emits Loading, calls the repository, then maps the response
 * code to a Resource. The amount-limit check touches no repository at all; it only parses the
 * strings it is given and picks an error message for the input field.
 */
package tj.alif.mobi.alifservices.domain.creditsUseCase

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import tj.alif.mobi.alifservices.data.credits.UserCreditsRepository
import tj.alif.mobi.core.common.extensions.amountToDouble
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.credit.UserCreditsInfo
import tj.alif.mobi.core.model.payment.TranchePayload
import tj.alif.mobi.core.model.salom.integrationabs.TrancheAbsPayload
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.feature.tj.alifservices.R.string
import tj.alif.mobi.networking.RemoteDataSourceResponse
import tj.alif.paymentmethods.data.utils.ConfirmPaymentData

/**
 * Holds only the repository, so no method keeps state between calls.
 */
internal class UserCreditsUseCaseImpl @Inject constructor(
    private val userCreditsRepository: UserCreditsRepository
) : UserCreditsUseCase {

    /**
     * Returns an empty InputResponseData, meaning no error, unless both the amount and total
     * balance strings are non-empty; then the first failing check wins, in order: minimum,
     * same-currency maximum, converted-currency maximum.
     */
    override fun getAmountFieldLimits(
        context: Context,
        amount: String,
        selectedPaymentMethodCurrency: String?,
        amountConverted: String,
        totalTranchesBalance: String,
        selectedTrancheCurrency: String?,
    ): InputResponseData {

        // Parsing and getting amounts and currencies
        val _amount = amount.amountToDouble()
        val _totalTranchesAmount = totalTranchesBalance.amountToDouble()
        // The tranche sign labels the maximum-limit messages, which quote the tranche balance,
        // while the payment sign labels the minimum-limit message, which concerns the amount in
        // payment currency.
        val trancheCurrencySign = Utils.getCurrencySign(
            context = context,
            currencyCode = selectedTrancheCurrency
        )
        val paymentCurrencySign = Utils.getCurrencySign(
            context = context,
            currencyCode = selectedPaymentMethodCurrency
        )

        // The converted amount arrives formatted for display, so it is normalised first: for
        // example "1 234,50 USD" loses spaces to "1234,50USD", the comma becomes a dot giving
        // "1234.50USD", the regex keeps only digits, dots and minus giving "1234.50", and a
        // trailing dot as in "12." is dropped to "12".
        val convertedAmount: Double = amountConverted
            // Remove spaces and replace any commas with dots for proper decimal parsing
            .replace(" ", "")
            .replace(",", ".")
            // Ensure proper decimal format
            .replace("[^\\d.-]".toRegex(), "")
            .dropLastWhile { it == '.' }
            .amountToDouble()
        // Detecting input field error with 3 checks
        return if (totalTranchesBalance.isNotEmpty() && amount.isNotEmpty()) {
            // Currency equality compares the nullable codes, so two null currencies count as the
            // same and use Check 2. Example: with balance "500" and matching currencies, amount
            // 600 gives error 2; with different currencies only the converted amount is compared,
            // so 600 converting to 450 passes.
            when {
                // Check 1: Minimal limit error
                _amount < 1.0 -> {
                    // Return error 1
                    InputResponseData(
                        status = InputStatus.isError.name,
                        message = "${context.getString(string.payment_min_limit)} 1 $paymentCurrencySign"
                    )
                }

                // Check 2: Maximal limit check
                // USED FOR SELECTED PAYMENT METHOD CURRENCY SAME AS TRANCHE SELECTED CREDIT LINE CURRENCY
                selectedPaymentMethodCurrency == selectedTrancheCurrency && _amount > _totalTranchesAmount -> {
                    // Return error 2
                    InputResponseData(
                        status = InputStatus.isError.name,
                        message = "${context.getString(string.payment_max_limit)} $totalTranchesBalance $trancheCurrencySign"
                    )
                }

                // Check 3: Maximal limit check
                // USED FOR SELECTED PAYMENT METHOD CURRENCY WAS CONVERTED TO TRANCHE SELECTED CREDIT LINE CURRENCY
                // That's why here used converted amount
                selectedPaymentMethodCurrency != selectedTrancheCurrency && convertedAmount > _totalTranchesAmount -> {
                    // Return error 3
                    InputResponseData(
                        status = InputStatus.isError.name,
                        message = "${context.getString(string.payment_max_limit)} $totalTranchesBalance $trancheCurrencySign"
                    )
                }

                else -> {
                    // Return by default empty data
                    InputResponseData()
                }
            }
        } else {
            // Return by default empty data
            InputResponseData()
        }
    }

    override fun getUserCreditsInfo(): Flow<Resource<UserCreditsInfo>> {
        // Passed straight through; the repository's flow decides which Resource states are
        // emitted.
        return userCreditsRepository.getUserCreditsInfo()
    }

    override fun getUserTranches(creditLine: String): Flow<Resource<TranchePayload>> {
        // Wraps the credit line in a single-key JSONObject that the repository receives instead of
        // the raw string.
        val ticketJson = JSONObject().apply {
            put("creditLine", creditLine)
        }

        return userCreditsRepository.getUserTranches(ticketJson)
    }

    override fun getUserTranchesAbs(trancheId: String): Flow<Resource<TrancheAbsPayload>> {
        // Same one-key JSON wrapping as getUserTranches, keyed by tranche id.
        val infoJson = JSONObject().apply {
            put("trancheId", trancheId)
        }

        return userCreditsRepository.getUserTranchesAbs(infoJson)
    }

    /**
     * A cold flow: nothing is sent until a collector subscribes, and each new collection repeats
     * the payment request.
     */
    override fun payTrancheAbs(
        payTrancheData: ConfirmPaymentData
    ): Flow<Resource<RemoteDataSourceResponse<Any>>> = flow {
        // Values are copied from ConfirmPaymentData under fixed key names; JSONObject.put with a
        // null value removes the key, so any null field is left out of the body.
        val payInvoiceJson = JSONObject().apply {
            put("sourceAccount", payTrancheData.sourceAccount)
            put("sourceAccountType", payTrancheData.sourceAccountType)
            put("sourceAccountGate", payTrancheData.sourceAccountGate)
            put("destAccount", payTrancheData.destAccount)
            put("destAccountType", payTrancheData.destAccountType)
            put("destAccountName", payTrancheData.destAccountName)
            put("orderId", payTrancheData.orderId)
            put("amount", payTrancheData.amount)
            put("commission", payTrancheData.commission)
            put("currencyCode", payTrancheData.currencyCode)
            put("destCurrency", payTrancheData.destCurrency)
            put("comment", payTrancheData.comment)
            put("providerId", payTrancheData.providerId)
        }

        // Emit a loading state
        emit(Resource.Loading())

        // Runs after Loading has been emitted, so the collector can show progress while the
        // request is in flight.
        val response = userCreditsRepository.payUserTrancheAbs(
            payInvoiceJson
        )

        // A null response gives a null code and lands in the else branch with "unknown error";
        // only code 200 counts as success.
        when (response?.code) {
            200 -> {
                // Emit success response
                emit(Resource.Success(response))
            }

            400 -> {
                // A 400 response emits Resource.Default rather than Error, so the collector
                // receives no error message for that code.
                emit(Resource.Default())
            }

            else -> {
                // Emit error
                emit(Resource.Error(message = response?.message ?: "unknown error"))
            }
        }
    }

}
