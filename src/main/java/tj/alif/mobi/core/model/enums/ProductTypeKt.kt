/*
 * Maps lowercase product strings to ProductType, and JvmName fixes the Java class name as
 * ProductTypeKt.
 */
@file:JvmName("ProductTypeKt")

package tj.alif.mobi.core.model.enums

/**
 * Matching is exact and case-sensitive: "st" gives STANDARD and "standart" gives STANDART, while
 * anything else, such as "ST", gives UNKNOWN.
 */
fun String.toProductType(): ProductType = when (this) {
    "auto_credit" -> ProductType.AUTO_CREDIT
    "overdraft" -> ProductType.OVERDRAFT
    "military_installment" -> ProductType.MILITARY_INSTALLMENT
    "somon_c2c" -> ProductType.SOMON_C2C
    "st" -> ProductType.STANDARD
    "npd" -> ProductType.NPD
    "sme" -> ProductType.SME
    "tips" -> ProductType.TIPS
    "standart" -> ProductType.STANDART
    "salom_cash" -> ProductType.SALOM_CASH
    "salom_mobi" -> ProductType.SALOM_MOBI
    else -> ProductType.UNKNOWN
}
