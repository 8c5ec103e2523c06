/*
 * Each map category carries a type string that differs from its constant name, e.g.
 * TERMINALS_CASHOUT is "cashout".
 */
package tj.alif.mobi.core.common.enums

enum class MapsType(val type: String) {
    ATMS("atms"),
    SERVICE_POINTS("servicePoints"),
    TERMINALS("terminals"),
    TERMINALS_CASHOUT("cashout"),
    CASHBACK("cashback"),
    MERCHANTS("merchants")
}
