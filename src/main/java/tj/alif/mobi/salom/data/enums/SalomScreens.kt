/*
 * Lists the Salom screen identifiers as plain enum constants; they carry no values, so callers
 * tell them apart only by identity or name.
 */
package tj.alif.mobi.salom.data.enums

enum class SalomScreens {
    MAIN_SCREEN,
    ONE_DAYS,
    CREDIT_DETAIL_INFO,
    CREDITS_PAYMENTS_HISTORY,
    REPAYMENTS_SCREEN,
    LIMITS_INFORMATION_SCREEN,
    CASH_LOAN_MAIN_SCREEN,
    TIPS_FEE_SCREEN,
    ONBOARDING,
    SALOM_BENEFITS,
    ORDER_SALOM,
    APPLICATION_STATUS,
    UPLOAD_DOCS_FOR_SALOM_LIMIT,
    ORDER_SUCCESS,
    SALOM_CONDIITONS,

    TIPS_IN_SALOM
}
