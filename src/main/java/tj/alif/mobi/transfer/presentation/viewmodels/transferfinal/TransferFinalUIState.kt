/*
 * Holds the whole state of one screen as a single immutable value, with a default for every
 * property, so a fresh instance needs no arguments. Changes are made by building new instances
 * with copy. Data-class equality compares every property, so any changed field makes the new value
 * unequal to the old one. Amounts, calculator operands, OTP code and phone number are kept as
 * strings, not numbers.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.transferfinal

import tj.alif.mobi.core.model.config.Commission
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.config.TransactionTypePayload
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.payment.CommissionData
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.transfer.TransferRequest

/**
 * Both selectedCardIndex and requestIndex start at 0, which names a real element only when cards
 * or requestList is non-empty, so check the size before indexing the default empty lists.
 * commissions and resultCommission default to null, while limits, whose type also allows null,
 * defaults to an empty list, so both cases must be handled. The calculator uses four separate
 * operator flags; nothing in the type stops more than one of them being true at once.
 */
data class TransferFinalUIState(
    val title: String = "",
    val loading: Boolean = false,
    /** General values */
    val amount: String = "",
    val amountFocus: Boolean = false,
    val nextButtonEnabled: Boolean = false,
    val amountMessage: String = "",
    val limitError: Boolean = false,
    val limitLoading: Boolean = false,
    val cards: List<PaymentMethodData> = emptyList(),
    val commissions: List<TransactionTypePayload>? = null,
    val commissionLimit: TransactionTypePayload? = null,
    val findCommission: Commission? = null,
    val resultCommission: CommissionData? = null,

    val destPaymentMethod: PaymentMethodData? = null,

    val selectedCardIndex: Int = 0,
    val selectedPaymentMethod: PaymentMethodData? = null,

    val limit: TransactionLimit? = null,
    val limits: List<TransactionLimit>? = emptyList(),
    val limitSuccess: Boolean = false,

    val cardBin: String = "",
    val walletNumber: String = "",
    val destAddressMethod: String = "pan",

    val otpCode: String = "",


    val openOtpScreen: Boolean = false,
    val openMyIdScreen: Boolean = false,
    val uuidCode: String = "",

    val openTransferResultScreen: Boolean = false,
    val transferLoading: Boolean = false,
    val type: PaymentResultType = PaymentResultType.SUCCESS,
    val comment: String = "",

    val showKeyboard: Boolean = true,

    val isWallet: Boolean = false,
    val typeTransfer: String = "c2c",
    val myIdMessage: String = "",

    val operationType: OperationType = OperationType.TRANSFER,

    val minusCalc: Boolean = false,
    val plusCalc: Boolean = false,
    val multiplicationCalc: Boolean = false,
    val divisionCalc: Boolean = false,
    val amountFirstCalculator: String? = null,
    val amountSecondCalculator: String? = null,
    val showEqual: Boolean = false,
    val selectionCards: List<PaymentMethodData> = emptyList(),
    val selectCardLogos: List<Int>? = null,

    val isMultipleCard: Boolean = false,
    val multipleCardsBalance: String = "",
    val tooltipState: Boolean = false,

    val requestList: List<TransferRequest> = emptyList(),

    val showConfirmBottomSheet: Boolean = false,

    val commissionAmount: Double? = null,
    val requestIndex: Int = 0,
    val isPhone: Boolean = false,
    val phoneNumber: String = "",
)
