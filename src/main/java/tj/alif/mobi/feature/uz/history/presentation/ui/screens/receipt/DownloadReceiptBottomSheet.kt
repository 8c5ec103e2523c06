/*
 * Shows a transaction's receipt image and saves it to the device. The composable hands the
 * transaction id to its view model, whose state supplies url and authToken. The image request
 * carries that token as its Authorization header. The button passes the same url and token to the
 * platform DownloadManager through download(), then marks the state as downloaded, which keeps the
 * button disabled from then on.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.screens.receipt

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.R
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.DownloadReceiptViewModel
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.impl.DownloadReceiptViewModelImpl
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.intents.DownloadReceiptIntent

/**
 * The receipt of a transaction as the server renders it (an image), with a button that saves it through the
 * system's download manager.
 */
@Composable
fun DownloadReceiptBottomSheet(
    transactionId: String = "",
    viewModel: DownloadReceiptViewModel = hiltViewModel<DownloadReceiptViewModelImpl>()
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Keyed on transactionId, so the intent is sent once per distinct id, not on every
    // recomposition.
    LaunchedEffect(transactionId) { viewModel.eventDispatcher(DownloadReceiptIntent.SetTransactionId(transactionId)) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.history_receipt_title), style = AlifTheme.typography.subtitle2, color = AlifTheme.colors.basic500)
        // Until the state has a non-empty url, no image request is made and the button below stays
        // disabled.
        if (uiState.value.url.isNotEmpty()) {
            AsyncImage(
                model = ImageRequest.Builder(context).data(uiState.value.url)
                    .addHeader("Authorization", uiState.value.authToken).build(),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().heightIn(max = 480.dp).padding(vertical = 16.dp)
            )
        }
        // Enabled only with a url and while downloadStatus is false. Once
        // UpdateDownloadState(true) is reflected in the state, further taps cannot queue the same
        // receipt again from this sheet.
        ButtonPrimaryL(
            text = stringResource(R.string.download_receipt),
            enabled = uiState.value.url.isNotEmpty() && !uiState.value.downloadStatus
        ) {
            // The file name uses the state's transactionId, e.g. id 42 gives receipt_42.png in
            // Downloads.
            download(context, uiState.value.url, uiState.value.authToken, uiState.value.transactionId)
            // This only records that the request was queued; the transfer runs in the system
            // service and its completion is not tracked here.
            viewModel.eventDispatcher(DownloadReceiptIntent.UpdateDownloadState(true))
        }
    }
}

/**
 * Builds one request with the same Authorization header as the image, a notification that stays
 * visible after completion, and the public Downloads folder as its target. enqueue returns at
 * once, and the system service performs the transfer.
 */
private fun download(context: Context, url: String, token: String, transactionId: String) {
    val request = DownloadManager.Request(Uri.parse(url))
        .addRequestHeader("Authorization", token)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "receipt_$transactionId.png")
    (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
}
