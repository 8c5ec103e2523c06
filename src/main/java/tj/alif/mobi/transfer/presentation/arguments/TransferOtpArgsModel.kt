/*
 * Holds the arguments for the transfer's OTP step: phone number, code, amount, commission,
 * comment, and the source and destination payment methods. For a multiple-card transfer, it also
 * carries a list of TransferRequest values with a requestIndex.
 */
package tj.alif.mobi.transfer.presentation.arguments

import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.transfer.TransferRequest

data class TransferOtpArgsModel(
	val phoneNumber: String = "",
	val uuidCode: String = "",
	val amount: String = "",
	val destAddressMethod: String = "",
	val destPaymentMethod: PaymentMethodData? = null,
	val sourcePaymentMethod: PaymentMethodData? = null,
	val commission: String = "",
	val cardNumber: String = "",
	val comment: String = "",
	val isWallet: Boolean = false,
	val typeTransfer: String = "",
	val operationType: OperationType = OperationType.TRANSFER,
	val isMultipleCard: Boolean = false,
	val requestMultipleCards: ArrayList<TransferRequest>? = null,
	val requestIndex: Int = 0,
	val isPhone: Boolean = false,
	val receiverPhoneNumber: String = ""
)
