/*
 * Shows the profile documents list. A stateful entry collects the view model's UI state and passes
 * each snapshot to a stateless view. The view turns the loading and error flags into app-wide
 * progress and alert dialogs, then draws an app bar and one row per document. Tapping a row asks
 * the system to open that document's URL in another app. The view keeps no state of its own, so
 * everything it shows comes from the DocumentsUIState passed in.
 */
package tj.alif.mobi.presentation.screen.documents

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.alert.AlifAlert
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.list_items.ItemWithIcon
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.presentation.screen.viewmodel.DocumentsViewModel
import tj.alif.mobi.presentation.state.DocumentsUIState
import tj.alif.mobi.profile.R

@Composable
internal fun ProfileDocumentsScreen(
    viewModel: DocumentsViewModel,
    navigateUp: () -> Unit,
) {
    // collectAsState subscribes to the flow while this composable is in composition, and every new
    // state recomposes the view below.
    val uiState by viewModel.uiState.collectAsState()
    ProfileDocumentsScreenView(uiState, navigateUp)
}

@Composable
fun ProfileDocumentsScreenView(
    uiState: DocumentsUIState,
    navigateUp: () -> Unit
) {
    val context = LocalContext.current
    // These calls run during composition, so they repeat on each recomposition; once isLoading
    // turns false, the else branch dismisses the progress dialog.
    if (uiState.isLoading) {
        AlifAlert.showProgressDialog(context)
    } else {
        AlifAlert.hideProgressDialog()
    }
    // The alert shows uiState.message and is requested again on every recomposition while isError
    // stays true.
    if (uiState.isError) {
        AlifAlert.showAlert(context, message = uiState.message)
    }
    Surface(
        color = AlifTheme.colors.background
    ) {
        Scaffold(modifier = Modifier.fillMaxSize(),
            topBar = {
                ProfileAppBarView(
                    modifier = Modifier.padding(top = ConstantsUtils.statusBarPadding.dp),
                    height = 81.dp,
                    title = stringResource(R.string.documents), onBackClick = { navigateUp() }
                )
            },
            content = {
                LazyColumn(
                    modifier = Modifier
                        .padding(it)
                        .fillMaxSize()
                        .background(AlifTheme.colors.background)
                        .padding(top = 16.dp),
                ) {

                    // A null or empty documents list renders no rows, leaving only the app bar.
                    uiState.documents?.let { docs ->
                        itemsIndexed(docs) { _, item ->
                            ItemWithIcon(
                                icon = R.drawable.ic_doc_green,
                                title = item.title,
                                onClick = {
                                    try {
                                        // ACTION_VIEW lets the system choose a handler for the
                                        // URI, such as a browser for an http link.
                                        val intent = Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(item.url)
                                        )
                                        // If no activity can handle the intent, the exception is
                                        // caught and the tap does nothing.
                                        ContextCompat.startActivity(context, intent, null)
                                    } catch (_: Exception) {
                                    }
                                }
                            )
                        }
                    }

                }
            })
    }
}
