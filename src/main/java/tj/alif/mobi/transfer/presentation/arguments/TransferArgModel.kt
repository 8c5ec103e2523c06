package tj.alif.mobi.transfer.presentation.arguments

import com.google.gson.GsonBuilder

import tj.alif.mobi.core.model.payment.PaymentMethodData

/**
 * Converts through a JSON round trip, so only fields with matching JSON names carry over.
 */
fun TransferArgModel.toPaymentMethodData(): PaymentMethodData {
	val gson = GsonBuilder().create()
	val model = gson.fromJson(gson.toJson(this), PaymentMethodData::class.java)

	return model.copy()
}
