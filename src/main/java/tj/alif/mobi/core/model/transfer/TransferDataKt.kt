/*
 * Converts either payment response model into TransferData by copying code, message and payload
 * unchanged, so later code handles both through one type.
 */
@file:JvmName("TransferDataKt")

package tj.alif.mobi.core.model.transfer

import tj.alif.mobi.core.model.payment.TransferC2CModel
import tj.alif.mobi.core.model.payment.TransferRespModel

fun TransferC2CModel.toTransferData() = TransferData(
    code = this.code,
    message = this.message,
    payload = this.payload
)

fun TransferRespModel.toTransferData() = TransferData(
    code = this.code,
    message = this.message,
    payload = this.payload
)
