/*
 * Holds one day's suhur and iftar times, with the date fields left mutable.
 */
package tj.alif.core.common

data class RamadanTimeData(
    var date: String,
    val suhur: String,
    val iftar: String,
    var monthId: Int = 0,
    var actualDate: String = ""
)
