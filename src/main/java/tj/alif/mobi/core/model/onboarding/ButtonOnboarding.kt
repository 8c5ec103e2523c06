/*
 * Holds an onboarding button's color and label text, both as required strings.
 */
package tj.alif.mobi.core.model.onboarding

import androidx.annotation.Keep

@Keep
data class ButtonOnboarding(
    val color: String,
    val text: String
)
