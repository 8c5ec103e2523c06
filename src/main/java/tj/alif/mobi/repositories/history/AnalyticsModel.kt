/*
 * Holds a named amount plus title and percent text, which stay mutable after construction.
 */
package tj.alif.mobi.repositories.history

data class AnalyticsModel(
    val name: String,
    val amount: Double,
    var title: String,
    var percent: String
)
