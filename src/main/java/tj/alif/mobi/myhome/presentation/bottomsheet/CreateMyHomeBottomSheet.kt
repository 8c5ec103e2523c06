/*
 * Builds a bottom sheet for creating a home: a drag handle above content that shows a spinner, an
 * error text, a name form or, once a home exists, moves to its screen. CreateMyHomeBottomSheet
 * collects the view model's uiState and passes that State, with the view model's eventDispatcher,
 * into CreateFavContent. The add button sends MainIntent.CreateHome with the typed name, and the
 * sheet reacts only to what later comes back through uiState. The branches are tried in a fixed
 * order: loading first, then a non-empty errorMessage, then non-null data, else the form.
 */
package tj.alif.mobi.myhome.presentation.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.delay
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.components.text_fields.PrimaryOutlineTextField
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R
import tj.alif.mobi.myhome.presentation.intent.MainIntent
import tj.alif.mobi.myhome.presentation.state.MainUiState
import tj.alif.mobi.myhome.presentation.viewmodel.MainViewModel
import tj.alif.mobi.myhome.presentation.viewmodel.impl.MainViewModelImpl

/**
 * Takes the State rather than a plain value, so the reads of uiState.value below recompose this
 * content whenever the view model emits. If loading is true and errorMessage is also set, only the
 * spinner shows.
 */
@Composable
fun CreateFavContent(
    navigator: DestinationsNavigator,
    uiState: State<MainUiState>,
    eventDispatcher: (MainIntent) -> Unit,
) {
    // Remembered so that the same requester is attached to the name field and later used by the
    // focus effect.
    val requester = remember { FocusRequester() }
    val controller = LocalSoftwareKeyboardController.current
    // Focus the name field shortly after the content is first shown
    LaunchedEffect(Unit) {
        // The wait gives the sheet time to compose the field and attach the requester before focus
        // is asked for.
        delay(150)
        requester.requestFocus()
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // Holds the typed name across recompositions; it feeds the field, decides whether the
        // button is enabled and becomes the CreateHome title.
        var myHomeName by remember { mutableStateOf("") }
        // Saved with rememberSaveable, so the last route navigated to survives recreation of the
        // sheet and the guard below still sees it.
        var navigatedRoute by rememberSaveable { mutableStateOf<String?>(null) }
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(id = R.string.my_home_how_name),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1
        )

        // Checked first, so a pending request hides both the error and the form.
        if (uiState.value.loading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp),
                contentAlignment = Alignment.Center,
            ) {
                AlifBasicProgressBar(modifier = Modifier.size(40.dp))
            }
        } else if (uiState.value.errorMessage.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = uiState.value.errorMessage,
                    color = AlifTheme.colors.error,
                    style = AlifTheme.typography.body2
                )
            }
        } else if (uiState.value.data != null) {
            val data = uiState.value.data
            // This navigates once per created home, including when the sheet is recomposed or
            // returned to. It uses a route string instead of a generated destination, and
            // categoryId is inserted as-is into the query parameter.
            val route = "my_home_screen?myHomeId=${data?.categoryId}"
            // Keyed on the route. For example, the first time categoryId is 5, navigatedRoute is
            // null, so it is set to "my_home_screen?myHomeId=5" and navigation runs. A later
            // launch with the same route finds the two equal and does nothing.
            LaunchedEffect(route) {
                if (navigatedRoute != route) {
                    // Stored before navigating, so the guard holds even if navigation takes this
                    // sheet out of composition.
                    navigatedRoute = route
                    navigator.navigate(route)
                }
            }
        } else {
            Spacer(modifier = Modifier.height(12.dp))
            // The focusRequester modifier attaches the requester; the field exists only in this
            // branch.
            PrimaryOutlineTextField(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .focusRequester(requester),
                value = myHomeName,
                onValueChanged = {
                    myHomeName = it
                },
                label = stringResource(id = R.string.my_home_happy)
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Enabled as soon as the name has at least one character, spaces included. imePadding
            // keeps the button above the keyboard.
            DefaultButton(
                stringResource(id = R.string.my_home_add_only),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .imePadding(),
                enabled = myHomeName.isNotEmpty()
            ) {
                // Sends the current name. The outcome comes back only through uiState's loading,
                // errorMessage or data.
                eventDispatcher(
                    MainIntent.CreateHome(title = myHomeName)
                )
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * When no view model is given, hiltViewModel supplies a MainViewModelImpl scoped to the current
 * navigation entry, typed as the MainViewModel interface.
 */
@Composable
public fun CreateMyHomeBottomSheet(
    navigator: DestinationsNavigator,
    viewModel: MainViewModel = hiltViewModel<MainViewModelImpl>()
) {
    // Collection stops while the lifecycle is below STARTED and resumes with the latest state.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.background)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(modifier = Modifier.size(12.dp))
        // Draws the 36 by 5 dp rounded drag handle centred at the top of the sheet.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(AlifTheme.colors.surface300, RoundedCornerShape(20.dp))
        )
        // The bound method reference hands the view model's eventDispatcher over as the
        // (MainIntent) -> Unit callback.
        CreateFavContent(
            navigator,
            state,
            viewModel::eventDispatcher
        )
    }
}
