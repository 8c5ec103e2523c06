/*
 * Three-argument callback taking two strings and a token state that does nothing, for slots
 * requiring such a handler.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import kotlin.jvm.functions.Function3
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.TokenState

internal class CardDetailsTokenNoOp : Function3<String, TokenState, String, Unit> {
    override fun invoke(
        p1: String,
        p2: TokenState,
        p3: String,
    ) {
        // No operation
    }
}
