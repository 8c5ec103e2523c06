/*
 * Holds the shared TransactionLimit navigation type, backed by the library's default Parcelable
 * serializer for that class.
 */
@file:JvmName("TransactionLimitNavTypeKt")

package tj.alif.mobi.transfer.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.core.model.config.TransactionLimit

val transactionLimitNavType =
    TransactionLimitNavType(DefaultParcelableNavTypeSerializer(TransactionLimit::class.java))
