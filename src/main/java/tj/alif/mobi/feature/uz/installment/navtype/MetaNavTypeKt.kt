/*
 * Builds one top-level MetaNavType, handing it the library's default Parcelable serializer bound
 * to the Meta class.
 */
@file:JvmName("MetaNavTypeKt")

package tj.alif.mobi.feature.uz.installment.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.Meta

val metaNavType = MetaNavType(
    DefaultParcelableNavTypeSerializer(Meta::class.java)
)
