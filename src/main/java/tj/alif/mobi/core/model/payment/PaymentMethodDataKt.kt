/*
 * Maps PaymentMethodProps and PaymentMethodData into each other by writing one to JSON with Gson
 * and reading that JSON back as the other type.
 */
@file:JvmName("PaymentMethodDataKt")

package tj.alif.mobi.core.model.payment

import com.google.gson.GsonBuilder

fun PaymentMethodProps.toPaymentMethodData(): PaymentMethodData {
    val gson = GsonBuilder().create()
    val json = gson.toJson(this)
    // Fields carry over only where their serialized JSON names match.
    val mapTo: PaymentMethodData = gson.fromJson(json, PaymentMethodData::class.java)
    return mapTo.copy()
}

fun PaymentMethodData.toPaymentMethodProps(): PaymentMethodProps {
    val gson = GsonBuilder().create()
    val json = gson.toJson(this)
    val mapTo: PaymentMethodProps = gson.fromJson(json, PaymentMethodProps::class.java)
    return mapTo.copy()
}
