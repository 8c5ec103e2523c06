/*
 * Describes one onboarding entry; every field, including the button, is nullable, so readers must
 * handle any of them being absent.
 */
package tj.alif.mobi.core.model.onboarding

import androidx.annotation.Keep

@Keep
data class OnboardingPayload(
    val body: String?,
    val button: ButtonOnboarding?,
    val duration: Long?,
    val file: String?,
    val id: Int?,
    val placeholder: String?,
    val position: Int?,
    val title: String?,
    val type: String?
)
