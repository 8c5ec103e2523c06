/*
 * Carries the list of requirement entries, and the list itself may be null.
 */
package tj.alif.mobi.core.model.installment.profile

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class InstallmentRequirementsPayload(
    val requirements: List<InstallmentRequirementsData>?
): Serializable
