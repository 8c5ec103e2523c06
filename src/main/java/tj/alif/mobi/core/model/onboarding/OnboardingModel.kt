/*
 * Wraps an integer code, a message and a nullable list of onboarding payload entries.
 */
package tj.alif.mobi.core.model.onboarding

import androidx.annotation.Keep

@Keep
data class OnboardingModel(
    val code: Int,
    val message: String,
    val payload: List<OnboardingPayload>?
)
