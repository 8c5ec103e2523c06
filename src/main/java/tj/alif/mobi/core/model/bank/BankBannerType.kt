/*
 * Lists the four kinds of banner a BankBannerModel can carry.
 */
package tj.alif.mobi.core.model.bank

enum class BankBannerType {
    VISA_ALIF,
    TIPS,
    DEPOSITS,
    SUBSCRIPTION
}
