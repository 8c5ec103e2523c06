/*
 * Wraps a list of top-up bodies. @Keep stops code shrinking from removing or renaming it.
 */
package tj.alif.mobi.repositories.transfer

import androidx.annotation.Keep

@Keep
data class TopUpBodies (
	var bodies: List<UiTopUpBody>
)
