/*
 * Holds a code, a message and a list of version history payloads.
 */
package tj.alif.mobi.core.model.config

class VersionHistoryModel {
    var code = 0
        /**
         * The setters are private, so outside code can only read these values.
         */
        private set
    var message: String? = null
        private set
    var payload: List<VersionHistoryPayload>? = null
        private set
}
