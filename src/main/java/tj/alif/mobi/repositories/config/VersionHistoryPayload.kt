/*
 * One version history entry, which carries only an optional image string.
 */
package tj.alif.mobi.repositories.config

class VersionHistoryPayload {
    val image: String? = null
}
