/*
 * Gives each limit period, daily or monthly, the string value it is sent or matched as.
 */
package tj.alif.mobi.salom.data.enums

enum class LimitServiceType(val value: String) {
    DAY("day"),
    MONTH("month")
}
