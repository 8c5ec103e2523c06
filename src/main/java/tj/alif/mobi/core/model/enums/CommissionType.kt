/*
 * Pairs each commission kind with its lowercase string in value.
 */
package tj.alif.mobi.core.model.enums

enum class CommissionType(val value: String = "percent") {
    PERCENT("percent"),
    DIRAM("diram"),
    KOPEYKA("kopeyka"),
    FIXED("fixed"),
    MONTHLY_LIMIT("monthly_limit")
}
