/*
 * Renders the card rename screen: RenameCardScreen collects the view model's UI state and hands
 * it, with the view model's intent dispatcher, to RenameContent. RenameContent reads that state to
 * show a progress dialog, an error toast and the current name. It sends user edits and the save
 * tap back as CardSettingsIntent values. When the state reports success, the screen pops itself
 * off the navigation stack.
 */
package tj.alif.mobi.cards.presentation.screens

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.cards.R
import tj.alif.mobi.cards.presentation.viewmodel.CardSettingsViewModel
import tj.alif.mobi.cards.presentation.viewmodel.intents.CardSettingsIntent
import tj.alif.mobi.cards.presentation.viewmodel.uistates.CardSettingsUIState
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.core.ui.components.text_fields.EditFieldWithCount
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun RenameCardScreen(
    model: CardSettingsViewModel = hiltViewModel(),
    navigation: DestinationsNavigator,
) {
    // collectAsState passes the State object itself rather than its value, so RenameContent
    // re-reads the latest fields on each recomposition.
    RenameContent(
        uiState = model.uiState.collectAsState(),
        navigation = navigation,
        eventDispatcher = model::onEventDispatcher
    )
}

@Composable
fun RenameContent(
    uiState: State<CardSettingsUIState>,
    navigation: DestinationsNavigator,
    eventDispatcher: (CardSettingsIntent) -> Unit,
) {
    // Provided below through LocalTextSelectionColors so the name field's cursor handle and
    // selection highlight use the theme's primary shades.
    val customTextSelectionColors = TextSelectionColors(
        handleColor = AlifTheme.colors.primary500,
        backgroundColor = AlifTheme.colors.primary400
    )
    // ProgressDialog takes a State, so the loading flag is copied into this remembered holder on
    // every recomposition instead of being passed as a Boolean.
    val loadingState = remember { mutableStateOf(false) }
    loadingState.value = uiState.value.isLoading
    if (uiState.value.showSuccess){
        // Keyed on Unit, the navigation runs once while showSuccess stays true. It restarts only
        // if the flag drops and returns, because the effect leaves and re-enters the composition.
        LaunchedEffect(Unit) { navigation.navigateUp() }
    }
    ProgressDialog(showDialog = loadingState)
    // A failed block or rename is told once per error.
    val context = LocalContext.current
    LaunchedEffect(uiState.value.errorMessage) {
        if (uiState.value.errorMessage.isNotEmpty()) Toast.makeText(context, uiState.value.errorMessage, Toast.LENGTH_SHORT).show()
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        topBar = {
            ProfileAppBarView(
                height = 0.dp,
                backgroundColor = AlifTheme.colors.background,
                title = stringResource(R.string.rename),
                backButtonAlpha = 1F,
                onBackClick = { navigation.navigateUp() }
            )
        },
        containerColor = AlifTheme.colors.backgroundHome
    ) {
        // Order matters: padding(it) keeps the content below the top bar, and the background then
        // fills only that area. The horizontal padding comes after it, so the background still
        // spans the full width.
        Column(
            modifier = Modifier
                .imePadding()
                .padding(it)
                .fillMaxSize()
                .background(
                    color = AlifTheme.colors.background
                )
                .padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            CompositionLocalProvider(LocalTextSelectionColors provides customTextSelectionColors) {
                // The field shows cardName from the state, and each keystroke is sent as a
                // ChangedValue intent.
                EditFieldWithCount(
                    uiState.value.cardName,
                    focus = true, showKeyboard = true,
                    onValueChanged = { eventDispatcher(CardSettingsIntent.ChangedValue(it)) })
            }

            // weight(1f) gives the box all leftover column height, which pins the save button to
            // the bottom; imePadding on the column lifts it above the keyboard.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.BottomCenter) {
                // ChangeCardName carries no text, so the edited name reaches the view model only
                // through the earlier ChangedValue intents.
                DefaultButton(
                    text = stringResource(R.string.save),
                    onClick = { eventDispatcher.invoke(CardSettingsIntent.ChangeCardName) })
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
