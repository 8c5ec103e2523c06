/*
 * A content-type function that returns null for every condition in the second run.
 */
package tj.alif.mobi.salom.presentation.screens.order

import tj.alif.mobi.core.model.salom.OpenSalomConditionsPayload

internal object SecondDefaultsNullContentType : (OpenSalomConditionsPayload) -> Nothing? by {
    null
}
