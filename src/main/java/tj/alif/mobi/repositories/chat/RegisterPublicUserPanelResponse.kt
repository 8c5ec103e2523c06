/*
 * Wraps a registered client panel with message and status text; equals, hashCode and toString all
 * use the three values.
 */
package tj.alif.mobi.repositories.chat

class RegisterPublicUserPanelResponse() {
    var message: String? = null
        private set

    var payload: PublicUserClientPanel? = null
        private set
    /**
     * Status has no getter, yet it still decides equality and hashing and appears in the printed
     * form.
     */
    private var status: String? = null
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is RegisterPublicUserPanelResponse -> false
            else -> message == other.message && payload == other.payload && status == other.status
        }
    }

    override fun hashCode(): Int {
        // Nulls count as 0, then each field folds in as 31 * result + its hash, matching
        // PublicUserModel.
        var result = message?.hashCode() ?: 0
        result = 31 * result + (payload?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RegisterPublicUserPanelResponse(message=$message, payload=$payload, status=$status)"
    }


}
