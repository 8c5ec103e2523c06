/*
 * Describes the rename-card screen as a destination built like CardSettingsScreenDestination: it
 * has the same CardSettingsNavArgs and the same three optional string query keys, but its own base
 * route. invoke serializes cardId, cardName and cardToken into the query. argsFrom restores them
 * from a Bundle or a SavedStateHandle, with "" for any missing key. Content hands RenameCardScreen
 * only the navigator.
 */
package tj.alif.mobi.cards.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import tj.alif.mobi.cards.presentation.arguments.CardSettingsNavArgs
import tj.alif.mobi.cards.presentation.screens.RenameCardScreen

/**
 * Written by hand after the pattern of the generated destinations (Maven runs no KSP).
 */
object RenameCardScreenDestination : CardsTypedDestination<CardSettingsNavArgs> {

    /**
     * Must differ from card_settings_screen, since the two routes are otherwise identical in
     * shape.
     */
    override val baseRoute = "rename_card_screen"

    /**
     * Placeholders must keep the names used by the navArgument declarations and argsFrom keys
     * below.
     */
    override val route = "$baseRoute?cardId={cardId}&cardName={cardName}&cardToken={cardToken}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("cardId") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("cardName") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            },
            navArgument("cardToken") {
                type = DestinationsStringNavType
                nullable = false
                defaultValue = ""
            }
        )

    /**
     * Positional pass of three Strings; keep the order aligned with the operator's parameters.
     */
    override fun invoke(navArgs: CardSettingsNavArgs): Direction = with(navArgs) { invoke(cardId, cardName, cardToken) }

    /**
     * Defaults let a caller pass only some fields, such as the id and the current name.
     */
    operator fun invoke(
        cardId: String = "",
        cardName: String = "",
        cardToken: String = ""
    ): Direction = Direction("$baseRoute?cardId=${DestinationsStringNavType.serializeValue(cardId)}&cardName=${DestinationsStringNavType.serializeValue(cardName)}&cardToken=${DestinationsStringNavType.serializeValue(cardToken)}")

    /**
     * Falls back to "" per key, matching the declared defaults.
     */
    override fun argsFrom(bundle: Bundle?): CardSettingsNavArgs = CardSettingsNavArgs(
            cardId = DestinationsStringNavType.safeGet(bundle, "cardId") ?: "",
            cardName = DestinationsStringNavType.safeGet(bundle, "cardName") ?: "",
            cardToken = DestinationsStringNavType.safeGet(bundle, "cardToken") ?: ""
        )

    /**
     * Same keys and defaults, read from the saved state.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CardSettingsNavArgs = CardSettingsNavArgs(
            cardId = DestinationsStringNavType.get(savedStateHandle, "cardId") ?: "",
            cardName = DestinationsStringNavType.get(savedStateHandle, "cardName") ?: "",
            cardToken = DestinationsStringNavType.get(savedStateHandle, "cardToken") ?: ""
        )

    @Composable
    override fun DestinationScope<CardSettingsNavArgs>.Content() {
        // No navArgs are passed here.
        RenameCardScreen(
            navigation = destinationsNavigator
        )
    }
}
