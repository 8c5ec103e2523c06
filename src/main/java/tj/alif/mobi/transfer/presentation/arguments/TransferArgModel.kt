/*
 * Holds the final transfer screen's arguments and turns them back into a PaymentMethodData through
 * a Gson round trip. The model is serialized to JSON, and that JSON is parsed as
 * PaymentMethodData, so values move across only where a JSON key matches a PaymentMethodData
 * field. Keys with no matching field, such as the transfer's own amount or comment, are ignored.
 */
package tj.alif.mobi.transfer.presentation.arguments

import com.google.gson.GsonBuilder

import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.payment.PaymentMethodData

/**
 * The final transfer screen's arguments (TransferFinalScreenDestination carries each field): the receiver's
 * payment method under PaymentMethodData's names, then the transfer's own fields.
 */
data class TransferArgModel(
	val title: String = "",
	val accountId: String = "",
	val accountName: String = "",
	val accountNumber: String = "",
	val balance: String = "",
	val currencyCode: String = "",
	val isBalanceQueryable: Boolean = false,
	val isDefault: Boolean = false,
	val method: String = "",
	val accountMethodType: String? = null,
	val gate: String = "",
	val providerMethod: String? = null,
	val bin: String = "",
	val positionOrder: Int = 0,
	val isBalanceReliable: Boolean? = null,
	val mainScreenCardBackgroundImg: String = "",
	val mainScreenCardIcon: String = "",
	val cardStatus: String = "active",
	val isAlifCard: Boolean = false,
	val needUpdateBalance: Boolean = false,
	val selected: Int = 0,
	val unselected: Int = 0,
	val image: String? = null,
	val maskedNumber: String = "",
	val fullCardBin: String = "",
	val destAddressMethod: String = "",
	val comment: String = "",
	val isWallet: Boolean = false,
	val typeTransfer: String = "",
	val amount: String = "",
	val isPhone: Boolean = false,
	val phoneNumber: String = "",
	val operationType: OperationType = OperationType.TRANSFER
)

fun TransferArgModel.toPaymentMethodData(): PaymentMethodData {
	val gson = GsonBuilder().create()
	/**
	 * Gson leaves out null values by default, so a null accountMethodType, providerMethod,
	 * isBalanceReliable or image writes no key at all, and the parsed field keeps whatever Gson
	 * gives an absent key.
	 */
	val model = gson.fromJson(gson.toJson(this), PaymentMethodData::class.java)

	return model.copy()
}
