/*
 * Exposes ready-made nav types for passing FilterType and UploadType as route arguments, each
 * built from the library's generic enum nav type and given its enum class.
 */
package tj.alif.mobi.feature.uz.installment.navtype

import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType
import tj.alif.mobi.feature.uz.installment.data.models.common.FilterType
import tj.alif.mobi.feature.uz.installment.data.models.common.upload.UploadType

val filterTypeEnumNavType: DestinationsEnumNavType<FilterType> =
    DestinationsEnumNavType(FilterType::class.java)

val uploadTypeEnumNavType: DestinationsEnumNavType<UploadType> =
    DestinationsEnumNavType(UploadType::class.java)
