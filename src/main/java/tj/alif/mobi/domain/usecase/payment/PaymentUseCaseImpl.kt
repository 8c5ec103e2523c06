/*
 * Turns the repository's payment-method response into one flat list of display-ready options,
 * ordered by the requested type names. getPaymentMethods emits Loading, then reads the balance
 * preference, local or fetched cards and the methods response, and ends with Success or Error.
 * getNeededMethods does the merging: wallet and salom entries get a formatted balance, while card
 * entries take their balance and isAlifCard flag from the card with the same id.
 */
package tj.alif.mobi.domain.usecase.payment

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tj.alif.mobi.core.common.enums.PaymentMethodTypes
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowCardsBalance
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.payment.PaymentMethodModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.domain.data.payment.PaymentRepository

class PaymentUseCaseImpl @Inject constructor(
    private val paymentRepository: PaymentRepository
) : PaymentUseCase {

    /**
     * Each requested name appends its group in turn, so output order follows
     * includedPaymentMethods and a repeated name appends its group twice; a null payload or group
     * adds nothing.
     */
    private fun getNeededMethods(
        methodModel: PaymentMethodModel,
        includedPaymentMethods: List<String>,
        localCards: List<CardPayload>?,
        isBalanceShow: Boolean,
        context: Context
    ): List<PaymentMethodProps> = buildList {
        includedPaymentMethods.forEach {
            when (it) {
                PaymentMethodTypes.wallet.name -> {
                    // The raw balance is swapped for the string Utils.currencyFormatter builds
                    // from it and currencyCode; copy keeps every other field.
                    methodModel.payload?.wallet?.map { props ->
                        props.copy(
                            balance = Utils.currencyFormatter(
                                context,
                                props.balance,
                                props.currencyCode
                            )
                        )
                    }?.let { models ->
                        addAll(models)
                    }
                }

                PaymentMethodTypes.card.name -> {
                    methodModel.payload?.card?.map { props ->
                        props.copy(
                            balance = if (isBalanceShow) {
                                // With balance display off, null localCards or no card whose id
                                // equals accountId, the balance becomes an empty string.
                                localCards?.find { card -> card.id == props.accountId }?.balance
                                    ?: ""
                            } else "",
                            isAlifCard = if (localCards != null) {
                                // A card missing from localCards counts as not isAlifCard and so
                                // joins the standard group.
                                localCards.find { card -> card.id == props.accountId }?.isAlifCard
                                    ?: false
                            } else false
                        )
                    }?.let { cards ->
                        // Alif cards go first, each group ordered by its position
                        val alifCards = cards.filter { card ->
                            card.isAlifCard
                        }.sortedBy { card ->
                            card.positionOrder
                        }

                        // sortedBy is stable, so equal positionOrder values keep payload order;
                        // e.g. a flagged card at position 2 still precedes an unflagged card at
                        // position 1.
                        val standardCards = cards.filter { card ->
                            card.isAlifCard.not()
                        }.sortedBy { card ->
                            card.positionOrder
                        }

                        addAll(
                            alifCards + standardCards
                        )
                    }
                }

                PaymentMethodTypes.deposit.name -> {

                }

                PaymentMethodTypes.salom.name -> {
                    methodModel.payload?.salom?.map { props ->
                        props.copy(
                            balance = Utils.currencyFormatter(
                                context,
                                props.balance,
                                props.currencyCode
                            )
                        )
                    }?.let { models ->
                        addAll(models)
                    }
                }

                PaymentMethodTypes.mobile.name -> {

                }

                PaymentMethodTypes.installment.name -> {

                }

                PaymentMethodTypes.nasia.name -> {

                }

                PaymentMethodTypes.cacheLastUpdate.name -> {

                }
            }
        }
    }

    override fun getPaymentMethods(
        context: Context,
        includedMethods: List<String>,
    ): Flow<Resource<List<PaymentMethodProps>>> = flow {
        // Loading goes out before any repository call, so collectors can show progress during the
        // loads.
        emit(Resource.Loading())
        val preferences = paymentRepository.getSharedPreferences()
        // Card balances are filled only when the stored isShowCardsBalance flag is false.
        val isBalanceShow = !preferences.isShowCardsBalance
        val appData = paymentRepository.getAppDataLocal()
        // Cards are requested only when local app data, or its cards list, is null; a null result
        // blanks every card balance and flag.
        val cards = appData?.cards ?: paymentRepository.getCardsAsync()?.payload
        val method = paymentRepository.getPaymentMethod()
        // Only a non-null response with code 200 counts as success; anything else becomes Error.
        if (method != null && method.code == 200) {
            val methods = getNeededMethods(
                methodModel = method,
                includedPaymentMethods = includedMethods,
                localCards = cards,
                isBalanceShow = isBalanceShow,
                context = context,
            )
            emit(Resource.Success(methods))
        } else {
            // With no response or no message, Error carries an empty string.
            emit(Resource.Error(method?.message ?: ""))
        }
    }
}
