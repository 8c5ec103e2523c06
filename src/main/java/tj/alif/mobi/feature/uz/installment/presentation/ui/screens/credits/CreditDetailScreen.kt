/*
 * Shows one credit's details with Compose: a top bar with back and overflow buttons, a lazy list
 * of credit info and a pager, and a popup menu of actions. The screen collects the view model's UI
 * state and reacts to changes in it. When an act arrives, its link opens in an external viewer.
 * When an input stream arrives, it is written to a cache file and offered through a FileProvider
 * URI to a chooser of PDF viewers. The local popupControl flag is shared by the overflow button,
 * the act effect and the menu items, which open and close the popup.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.io.use
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.ui.components.alerts.ShowProgressDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.CreditData
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.data.models.common.credit.CreditPopupMenuAction
import tj.alif.mobi.feature.uz.installment.destinations.PenaltyScreenDestination
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits.CreditDetailInfo
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits.CreditPopupMenuContent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.CreditDetailViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl.CreditDetailViewModelImpl
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.CreditDetailIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.CreditDetailUiState

/**
 * The destination's navigation arguments are typed by CreditData, so the navigator passes that
 * class's fields when opening this screen.
 */
@Destination(
    navArgsDelegate = CreditData::class
)
@Composable
fun CreditDetailScreen(
    navigator: DestinationsNavigator,
    viewModel: CreditDetailViewModel = hiltViewModel<CreditDetailViewModelImpl>()
) {
    // This is kept as a State object rather than a delegated value, so child composables can read
    // the latest value themselves. Collection runs only while the lifecycle is at least STARTED.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // This is set to true by the overflow button. It is set back to false on dismiss, when an act
    // arrives, or when the receipt item is chosen.
    var popupControl by remember { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                IconButton(
                    onClick = {
                        navigator.navigateUp()
                    }
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Default.ArrowBack,
                        contentDescription = null
                    )
                }

                // This is the only weighted child in the row, so it takes the leftover width and
                // pushes the overflow button to the end.
                Spacer(
                    modifier = Modifier
                        .weight(0.7f)
                        .padding(horizontal = 16.dp)
                )

                IconButton(onClick = { popupControl = true }) {
                    Icon(
                        imageVector = Icons.Default.MoreVert,
                        contentDescription = null
                    )
                }
            }
        },
        containerColor = AlifTheme.colors.background
    ) { innerValues ->
        if (state.value.loadDownAct) ShowProgressDialog {

        }
        // The progress dialog above is drawn only while loadDownAct is true, and its dismiss
        // handler does nothing. The content gets the State object and routes intents to
        // viewModel.eventDispatcher.
        CreditDetailContent(
            innerValues,
            state,
            navigator
        ) { viewModel.eventDispatcher(it) }
    }

    // This reruns only when the act reference changes; a null act does nothing. If no app can
    // handle ACTION_VIEW for the link, the exception is caught and logged instead of crashing the
    // screen.
    LaunchedEffect(state.value.act) {
        state.value.act?.let {
            popupControl = false
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(state.value.act?.link.toString())
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e("CreditDetailScreen", "No app can open the act link", e)
            }
        }
    }

    // This is keyed on the stream reference, so each new stream is handled once. The file is saved
    // exactly as "act", because a non-empty name skips the default-name fallback.
    LaunchedEffect(state.value.inputStream) {
        state.value.inputStream?.let {
            openPDFContent(context, it, "act")
        }
    }

    // The popup is anchored top-end and closes on a dismiss request. isPenaltyEnable is true only
    // when creditData is present and pf is false; a null creditData gives false.
    if (popupControl) {
        Popup(
            alignment = Alignment.TopEnd,
            onDismissRequest = { popupControl = false },
        ) {
            Box(
                modifier = Modifier.padding(
                    top = 16.dp, end = 16.dp
                ), contentAlignment = Alignment.TopStart
            ) {
                // isTaxReceiptEnable is true only when qrcodeUrl is non-null and non-empty.
                CreditPopupMenuContent(
                    isPenaltyEnable = state.value.creditData?.pf == false,
                    isTaxReceiptEnable = state.value.creditData?.qrcodeUrl.isNotNullOrEmpty(),
                    onItemClick = {
                        when (it) {
                            // The popup stays open here; the act effect closes it once the view
                            // model publishes an act.
                            CreditPopupMenuAction.OnDownloadActClick -> {
                                viewModel.eventDispatcher(CreditDetailIntent.DownloadAct)
                            }

                            // The URL is shown as enabled only when qrcodeUrl is non-empty, per
                            // the flag above.
                            CreditPopupMenuAction.OnDownloadReceiptClick -> {
                                popupControl = false
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse(state.value.creditData?.qrcodeUrl.toString())
                                context.startActivity(intent)
                            }

                            // A missing id or penaltyPercent is sent to the penalty screen as 0.
                            CreditPopupMenuAction.OnPenaltyClick -> {
                                navigator.navigate(
                                    PenaltyScreenDestination.invoke(
                                        state.value.creditData?.id ?: 0,
                                        state.value.creditData?.penaltyPercent ?: 0
                                    )
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}

/**
 * Only the scaffold's top padding is applied. The list has two items: the info block, then the
 * pager, which can send intents back through eventDispatcher.
 */
@Composable
fun CreditDetailContent(
    paddingValues: PaddingValues,
    uiState: State<CreditDetailUiState>,
    navigator: DestinationsNavigator,
    eventDispatcher: (CreditDetailIntent) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = paddingValues.calculateTopPadding())
    ) {
        item {
            CreditDetailInfo(
                navigator = navigator,
                uiState = uiState
            )
        }

        item {
            CreditInfoViewPager(
                uiState = uiState,
                eventDispatcher = eventDispatcher
            )
        }
    }
}

/**
 * The external cache directory is preferred, with the internal cache as the fallback when it is
 * unavailable. The authority packageName + ".provider" must match a FileProvider declared in the
 * manifest whose paths cover that directory; otherwise getUriForFile throws
 * IllegalArgumentException.
 */
fun openPDFContent(context: Context, inputStream: InputStream, fileName: String) {

    val cacheDir =
        context.getExternalCacheDir()?.absolutePath ?: context.getCacheDir().absolutePath

    // fileName is non-null, so only the empty case falls back. For example, "" becomes the
    // alif_card string plus ".pdf", while "act" stays "act".
    val name = if (!fileName.isNotNullOrEmpty()) {
        context.getString(R.string.alif_card) + ".pdf"
    } else fileName
    val file =
        saveToFile(inputStream, cacheDir, name)
    val uri = FileProvider.getUriForFile(
        context,
        context.packageName + ".provider",
        file
    )

    // Create an intent to view the PDF directly
    val intent = Intent(Intent.ACTION_VIEW).apply {
        // Assigning flags replaces any earlier ones, so it must come before addFlags, or the
        // read-URI grant would be wiped. NEW_TASK lets the start work from a non-Activity context.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        setDataAndType(uri, "application/pdf")
    }

    // Let the user pick the app that opens the PDF
    context.startActivity(Intent.createChooser(intent, "Select app"))
}

/**
 * Any existing file with the same name is overwritten. Both streams are closed by use, even if
 * copying throws, so the passed stream is fully consumed and cannot be read again.
 */
private fun saveToFile(inStream: InputStream, dir: String, fileName: String): File {
    val file = File(dir, fileName)
    inStream.use { input ->
        FileOutputStream(file).use { output ->
            input.copyTo(output)
        }
    }
    return file
}
