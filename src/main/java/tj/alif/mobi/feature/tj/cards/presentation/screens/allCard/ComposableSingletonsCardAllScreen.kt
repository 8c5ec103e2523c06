package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import androidx.compose.runtime.Composable

// Title of the all-cards top bar
internal val lambda1: @Composable () -> Unit = { CardAllScreenTitle() }

// Back navigation icon of the all-cards top bar
internal val lambda2: @Composable () -> Unit = { CardAllScreenBackIcon() }
