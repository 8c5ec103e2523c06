package tj.alif.mobi.maps.presentation.utils

/**
 * Mappers store the type string, not the constant name, in type.
 */
enum class MapsType(val type: String) {
    ATMS("atms"),
    SERVICE_POINTS("servicePoints"),
    TERMINALS("terminals"),
    TERMINALS_CASHOUT("cashout"),
    CASHBACK("cashback"),
    MERCHANTS("merchants")
}
