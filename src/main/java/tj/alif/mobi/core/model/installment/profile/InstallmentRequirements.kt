/*
 * Wraps a single requirement entry, whose type is also Serializable.
 */
package tj.alif.mobi.core.model.installment.profile

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class InstallmentRequirements(
    val requirements: InstallmentRequirementsData,
): Serializable
