/*
 * Renders the profile documents screen from a DocumentsUIState supplied by the caller and reports
 * user actions back through eventDispatcher as DocumentsIntent values. Loading and error flags
 * drive a progress dialog and an alert from AlifAlert, the app bar's back button sends
 * DocumentsIntent.Back, and each document becomes a PDF-icon row that opens its url with an
 * ACTION_VIEW intent.
 */
package tj.alif.mobi.profile.presentation.screens.documents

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.list_items.ItemWithIcon
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.profile.presentation.viewmodels.intents.DocumentsIntent
import tj.alif.mobi.profile.presentation.viewmodels.uistates.DocumentsUIState

@Composable
fun ProfileDocumentsScreenView(
    uiState: DocumentsUIState,
    eventDispatcher: (DocumentsIntent) -> Unit
) {
    val context = LocalContext.current
    // These AlifAlert calls sit directly in the composable body, so they run on every
    // recomposition: showProgressDialog for as long as isLoading is true, and hideProgressDialog
    // otherwise.
    if (uiState.isLoading) {
        AlifAlert.showProgressDialog(context)
    } else {
        AlifAlert.hideProgressDialog()
    }

    // The alert uses uiState.message and is requested on each recomposition while isError stays
    // true.
    if (uiState.isError) {
        AlifAlert.showAlert(context = context, message = uiState.message)
    }
    Surface(color = AlifTheme.colors.background) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ProfileAppBarView(
                    modifier = Modifier.padding(top = ConstantsUtils.statusBarPadding.dp),
                    title = stringResource(R.string.documents),
                    appBarHeight = 81.dp,
                    onBackClick = remember(eventDispatcher) { { eventDispatcher.invoke(DocumentsIntent.Back) } }
                )
            }
        ) { innerPadding ->
            LazyColumn(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .background(color = AlifTheme.colors.background)
                    .padding(top = 16.dp)
            ) {
                // A null documents list adds no items, and an empty list adds no rows, so only the
                // app bar shows.
                uiState.documents?.also { documents ->
                    itemsIndexed(documents) { index, item ->
                        ItemWithIcon(
                            iconResId = R.drawable.ic_pdf_svg,
                            label = item.title
                        ) {
                            // Any exception from starting the viewer is caught and dropped, for
                            // example ActivityNotFoundException when no app handles the URI, so
                            // the tap then does nothing.
                            try {
                                ContextCompat.startActivity(
                                    context,
                                    Intent(Intent.ACTION_VIEW, Uri.parse(item.url)),
                                    null
                                )
                            } catch (_: Exception) {
                            }
                        }
                    }
                }
            }
        }
    }
}
