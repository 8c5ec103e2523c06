/*
 * Groups a numeric code, a private message and the list of Terminal records.
 */
package tj.alif.mobi.repositories.config

data class TerminalsLocationModel(
   val code: Int,
   private val message: String,
   val payload: List<Terminal>
)
