/*
 * Builds the card detail screen's top bar as one FlexibleTopBar whose content is a full-width box
 * on the surface400 color. The box holds the card image and, while visibility is false, a back
 * button. scrollBehavior is handed straight to FlexibleTopBar. The button does not navigate by
 * itself: it sends NavigateBack through navigationDispatcher, so whoever supplies that lambda
 * decides what going back means.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.ui.components.app_bar.FlexibleTopBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.presentation.components.CardTypeComponent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent

private class CardDetailsTopBarContent(
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val navigationDispatcher: (CardsDetailIntent) -> Unit,
    private val card: CardPayload,
    private val cardDesignImgUrl: String,
    private val visibility: State<Boolean>) {
    @Composable
    public operator fun invoke() {
        FlexibleTopBar(scrollBehavior = scrollBehavior,
                content = {
                    Column {
                        // BottomCenter is the default placement for children, which puts the card
                        // image at the bottom; the back button overrides it with its own TopStart
                        // alignment.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(AlifTheme.colors.surface400),
                            contentAlignment = Alignment.BottomCenter
                        ) {
                            // Reading visibility.value during composition makes this block
                            // recompose whenever the state changes, so the button appears and
                            // disappears with it.
                            if (!visibility.value) {
                                // The click lambda is remembered with navigationDispatcher as its
                                // key, so the same instance is reused across recompositions until
                                // a different dispatcher is passed in.
                                IconButton(
                                    onClick = remember(navigationDispatcher) {
                                        { navigationDispatcher(CardsDetailIntent.NavigateBack) }
                                    },
                                    modifier = Modifier
                                        .padding(start = 16.dp, top = 16.dp)
                                        .align(Alignment.TopStart)
                                ) {
                                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                                }
                            }
                            // The card image is drawn whatever visibility holds. The last argument
                            // is true for any status other than "active", so an inactive card is
                            // flagged to CardTypeComponent.
                            CardTypeComponent(Modifier, card.system, cardDesignImgUrl, card.isAlifCard,
                                    card.gate, card.status != "active")
                        }
                    }
                })
    }
}
