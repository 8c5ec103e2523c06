/*
 * Turns a RequisitePaymentArg into the request and data models of the payment flow;
 * toParamsRequest keeps only the MFO, the recipient ID and the description.
 */
@file:JvmName("RequisitePaymentArgKt")

package tj.alif.mobi.requisite.presentation.arguments

import com.google.gson.GsonBuilder

import tj.alif.mobi.core.model.requisite.common.RequisiteData
import tj.alif.mobi.core.model.requisite.request.PayParamsRequest

fun RequisitePaymentArg.toParamsRequest() = PayParamsRequest(
    recipientMFO = mfo,
    recipientID = recipientID,
    paymentDescription = paymentDescription.replace("/", "")
)

// Maps fields by name through a JSON round trip
fun RequisitePaymentArg.toRequisiteData(): RequisiteData {
    val gson = GsonBuilder().create()
    val json = gson.toJson(this)
    // Only fields whose names match in RequisiteData are filled.
    return gson.fromJson(json, RequisiteData::class.java).copy()
}
