/*
 * Three country constants; valueOf matches only these exact uppercase names.
 */
package tj.alif.mobi.core.common.enums

enum class CountryCode {
    TJ,
    UZ,
    RU
}
