/*
 * Implements the deposit use case by turning each request into a cold Flow that first emits
 * Resource.Loading, then calls DepositAccountRepository once and maps the response's code to a
 * final Resource. Nothing runs until a flow is collected, and each collection repeats the request.
 * Only checkAccount moves its work to Dispatchers.IO; the other two flows run in the collector's
 * context. getAmountFieldLimits is plain synchronous validation: it enforces a floor of 1, then
 * hands off to limitsSetter for the method's own min and max.
 */
package tj.alif.mobi.alifservices.domain.depositUseCase

import android.content.Context
import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import tj.alif.mobi.alifservices.data.deposits.DepositAccountRepository
import tj.alif.mobi.core.common.extensions.amountToDouble
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.deposits.CheckDepositAccount
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsListData
import tj.alif.mobi.core.model.deposits.DepositsModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.feature.tj.alifservices.R
import tj.alif.paymentmethods.data.utils.ConfirmPaymentData

class DepositAccountUseCaseImpl @Inject constructor(
    private val depositsRepository: DepositAccountRepository,
) : DepositAccountUseCase {
    /**
     * Posts {"depositId": depositId} to the repository and emits Loading followed by exactly one
     * Success or Error.
     */
    override fun checkAccount(
        depositId: String,
    ): Flow<Resource<DepositsModel<List<CheckDepositAccount>>>> {
        return flow {
            val jsonPostParams = JSONObject().apply {
                put("depositId", depositId)
            }
            emit(Resource.Loading())
            val data = depositsRepository.checkDepositAccount(jsonPostParams)

            // A null response fails this check too, so it becomes an Error with the fallback
            // message rather than a null Success.
            if (data?.code != 200) {
                emit(
                    Resource.Error(
                        message = data?.message ?: "unknown error"
                    )
                )
            } else {
                emit(Resource.Success(data))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Both bounds are inclusive. For example, with min 10.0 and max 500.0, amounts 10 and 500
     * pass, while 9.99 or 600 produce an error.
     */
    private fun limitsSetter(
        amount: Double,
        minAmount: Double?,
        maxAmount: Double?,
        currencyCode: String,
        context: Context,
    ): InputResponseData {
        return if (minAmount != null && maxAmount != null) {
            when {
                // Both out-of-range branches build the same message, which shows the full allowed
                // range rather than only the bound that was crossed.
                amount > maxAmount -> InputResponseData(
                    status = InputStatus.isError.name,
                    message = String.format(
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

                amount < minAmount -> InputResponseData(
                    status = InputStatus.isError.name,
                    message = String.format(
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

                else -> InputResponseData()
            }
        } else {
            // If either limit is missing, no range check is possible, so the default (non-error)
            // response is returned.
            InputResponseData()
        }
    }


    /**
     * Copies every ConfirmPaymentData field into the JSON body under the same key name before the
     * request is sent.
     */
    override fun topUpAccount(topUpData: ConfirmPaymentData): Flow<Resource<DepositsModel<Any>>> {
        return flow {
            val jsonPostParams = JSONObject().apply {
                put("sourceAccount", topUpData.sourceAccount)
                put("sourceAccountType", topUpData.sourceAccountType)
                put("sourceAccountGate", topUpData.sourceAccountGate)
                put("destAccount", topUpData.destAccount)
                put("destAccountType", topUpData.destAccountType)
                put("destAccountName", topUpData.destAccountName)
                put("orderId", topUpData.orderId)
                put("amount", topUpData.amount)
                put("commission", topUpData.commission)
                put("currencyCode", topUpData.currencyCode)
                put("destCurrency", topUpData.destCurrency)
                put("comment", topUpData.comment)
                put("providerId", topUpData.providerId)
            }
            Log.d("TopUpAccountUseCase", topUpData.toString())
            emit(Resource.Loading())
            val data = depositsRepository.accountTopUp(jsonPostParams)
            // This maps four outcomes. 200 gives Success, 203 gives SuccessWeb carrying the same
            // data, and 400 gives Default with no message. Any other code, including a null
            // response, gives Error.
            when (data?.code) {
                200 -> emit(Resource.Success(data))
                400 -> emit(Resource.Default())

                203 -> {
                    emit(
                        Resource.SuccessWeb(data)
                    )
                }
                else -> {
                    emit(
                        Resource.Error(
                            message = data?.message ?: "unknown error"
                        )
                    )
                }
            }
        }
    }

    /**
     * Takes no parameters. It follows the same Loading, then Success or Error, pattern as
     * checkAccount, with 200 as the only success code.
     */
    override fun getAccountList(): Flow<Resource<DepositsAndAccountsListData>> {
        return flow {
            emit(Resource.Loading())
            val data = depositsRepository.getDepositsAndBankAccountsList()
            if (data?.code != 200) {
                emit(
                    Resource.Error(
                        message = data?.message ?: "unknown error"
                    )
                )
            } else {
                emit(Resource.Success(data))
            }
        }
    }

    /**
     * The floor of 1 is checked before the method's limits. So 0.5 is rejected even when minAmount
     * is lower, and with limits 10–100 an input of 5 passes this step but fails in limitsSetter.
     */
    override fun getAmountFieldLimits(
        context: Context,
        amountField: String,
        selectedPaymentMethod: PaymentMethodProps?,
        selectedMethodLimits: TransactionLimit?
    ): InputResponseData {
        val amount = amountField.amountToDouble()

        return if (amount < 1) {
            InputResponseData(
                status = InputStatus.isError.name,
                message = context.getString(R.string.payment_min_limit) + " 1 ${
                    Utils.getCurrencySign(
                        context,
                        selectedPaymentMethod?.currencyCode
                    )
                }"
            )
        } else {
            // A null currencyCode reaches limitsSetter as an empty string, because the formatter
            // there takes a non-null String.
            limitsSetter(
                amount = amount,
                minAmount = selectedMethodLimits?.minAmount,
                maxAmount = selectedMethodLimits?.maxAmount,
                currencyCode = selectedPaymentMethod?.currencyCode.orEmpty(),
                context = context
            )
        }
    }
}
