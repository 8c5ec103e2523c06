/*
 * Six Salom flow screens as plain constants; ordinal follows the listed order.
 */
package tj.alif.mobi.core.common.enums

enum class SalomScreens {
    ONBOARDING,
    SALOM_BENEFITS,
    ORDER_SALOM,
    APPLICATION_STATUS,
    UPLOAD_DOCS_FOR_SALOM_LIMIT,
    ORDER_SUCCESS
}
