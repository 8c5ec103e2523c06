/*
 * Response wrapper holding a status code, a message and a list of version history entries.
 */
package tj.alif.mobi.repositories.config

class VersionHistoryModel {
    val code: Int = 0
    val message: String? = null
    val payload: List<VersionHistoryPayload>? = null
}
