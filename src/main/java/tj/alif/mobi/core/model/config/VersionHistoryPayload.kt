/*
 * Holds the image string of one version history entry, readable but not settable from outside.
 */
package tj.alif.mobi.core.model.config

class VersionHistoryPayload {
    var image: String? = null
        private set
}
