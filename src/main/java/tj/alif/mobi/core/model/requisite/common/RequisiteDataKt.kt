/*
 * Builds a request from mfo, recipientID and paymentDescription only, dropping all other fields.
 */
@file:JvmName("RequisiteDataKt")

package tj.alif.mobi.core.model.requisite.common

import tj.alif.mobi.core.model.requisite.request.PayParamsRequest

fun RequisiteData.toParamsRequest(): PayParamsRequest {
    return PayParamsRequest(mfo, recipientID, paymentDescription)
}
