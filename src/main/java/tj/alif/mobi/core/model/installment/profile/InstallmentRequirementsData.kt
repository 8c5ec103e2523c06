/*
 * One requirement entry: a key plus required and value flags, all nullable.
 */
package tj.alif.mobi.core.model.installment.profile

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class InstallmentRequirementsData(
    val key: String?,
    val required: Boolean?,
    val value: Boolean?
): Serializable
