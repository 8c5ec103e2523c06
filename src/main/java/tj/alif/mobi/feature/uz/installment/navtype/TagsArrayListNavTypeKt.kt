/*
 * Builds one top-level TagsArrayListNavType that converts each list item with the library's
 * default Parcelable serializer for Tags.
 */
@file:JvmName("TagsArrayListNavTypeKt")

package tj.alif.mobi.feature.uz.installment.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.core.model.installment.merchants.Tags

val tagsArrayListNavType = TagsArrayListNavType(
    DefaultParcelableNavTypeSerializer(Tags::class.java)
)
