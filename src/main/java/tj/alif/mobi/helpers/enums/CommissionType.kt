/*
 * Commission kinds, each constant passing its own lowercase string as value.
 */
package tj.alif.mobi.helpers.enums

enum class CommissionType(val value: String = "percent") {
    PERCENT("percent"),
    DIRAM("diram"),
    KOPEYKA("kopeyka"),
    FIXED("fixed")
}
