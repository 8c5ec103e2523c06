/*
 * Defines the two requests the SIM-push screen sends to its view model: a status check that
 * carries a correlation id and a phone, and a reset that carries only the correlation id.
 */
package tj.alif.mobi.registration

sealed class SimPushEvent {
    data class CheckStatus(val correlationId: String, val phone: String) : SimPushEvent()
    /**
     * A plain class with hand-written value equality, so two resets with the same id compare
     * equal, just as the data class above does for its fields.
     */
    class ResetSimPush(val correlationId: String) : SimPushEvent() {
        /**
         * Equality, hash and text use only correlationId.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResetSimPush) return false
            return correlationId == other.correlationId
        }

        override fun hashCode(): Int = correlationId.hashCode()

        override fun toString(): String = "ResetSimPush(correlationId=$correlationId)"
    }
}
