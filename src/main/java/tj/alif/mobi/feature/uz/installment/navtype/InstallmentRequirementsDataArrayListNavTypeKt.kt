package tj.alif.mobi.feature.uz.installment.navtype

import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer

/**
 * Shared instance built on the library's default Serializable serializer, which takes no element
 * class.
 */
val installmentRequirementsDataArrayListNavType: InstallmentRequirementsDataArrayListNavType =
    InstallmentRequirementsDataArrayListNavType(DefaultSerializableNavTypeSerializer())
