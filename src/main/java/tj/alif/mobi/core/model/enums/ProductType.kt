/*
 * Lists product kinds, with UNKNOWN as the fallback that toProductType returns.
 */
package tj.alif.mobi.core.model.enums

enum class ProductType {
    AUTO_CREDIT,
    TIPS,
    SALOM_MOBI,
    STANDARD,
    SALOM_CASH,
    SME,
    NPD,
    OVERDRAFT,
    SOMON_C2C,
    STANDART,
    MILITARY_INSTALLMENT,

    UNKNOWN
}
