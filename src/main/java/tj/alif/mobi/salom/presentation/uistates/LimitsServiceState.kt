/*
 * Loading, error and limits state with hand-written value equality, hashing and text, matching
 * what a data class generates.
 */
package tj.alif.mobi.salom.presentation.uistates

import tj.alif.mobi.core.model.credit.LimitsService

class LimitsServiceState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val salomLimits: LimitsService? = null
) {

    /**
     * Equal only when all three properties match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimitsServiceState) return false

        if (isLoading != other.isLoading) return false
        if (error != other.error) return false
        if (salomLimits != other.salomLimits) return false

        return true
    }

    /**
     * Nulls add 0, so for example isLoading true with both fields null gives 31*(31*1+0)+0 = 961.
     */
    override fun hashCode(): Int {
        var result = if (isLoading) 1 else 0
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (salomLimits?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LimitsServiceState(isLoading=$isLoading, error=$error, salomLimits=$salomLimits)"
    }
}
