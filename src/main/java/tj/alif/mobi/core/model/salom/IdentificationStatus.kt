/*
 * Models a closed set of identification states, each holding a description text, so a when over
 * this sealed type must cover every subclass or add an else branch.
 */
package tj.alif.mobi.core.model.salom

/**
 * Subclasses are plain classes, not objects or data classes, so instances compare by identity:
 * test the state with is, not ==.
 */
sealed class IdentificationStatus(
    val description: String
) {
    class Unknown(description: String = "") : IdentificationStatus(description)
    class Anonymous(description: String = "") : IdentificationStatus(description)
    class OnlineIdentified(description: String = "") : IdentificationStatus(description)
    class OfficeIdentified(description: String = "") : IdentificationStatus(description)
    class MaximumIdentified(description: String = "") : IdentificationStatus(description)
    class ApplicationPending(description: String = "") : IdentificationStatus(description)
    class ApplicationIncomplete(description: String = "") : IdentificationStatus(description)
    class ApplicationSuccess(description: String = "") : IdentificationStatus(description)
    /**
     * Only this state has no default, so callers must pass a description.
     */
    class ApplicationRejected(description: String) : IdentificationStatus(description)
}
