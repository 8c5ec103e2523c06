/*
 * Two country codes, TJ and UZ, as plain constants.
 */
package tj.alif.mobi.helpers.enums

enum class CountryCode {
    TJ,
    UZ,
}
