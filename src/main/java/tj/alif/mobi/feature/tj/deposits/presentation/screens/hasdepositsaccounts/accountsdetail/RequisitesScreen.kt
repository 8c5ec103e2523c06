/*
 * Shows a deposit account's requisites as collapsible titled sections and lets the user save them
 * to a PDF. RequisitesScreen asks the view model to load requisites, reads accountRequisitesState
 * and turns the payload into sections with CreateCollapsableLists.modifyRemoteResponse. It then
 * passes those sections to CollapsableLazyColumn. The download button repeats that conversion on
 * an IO coroutine, writes the PDF and opens it on the main thread. Below Android R it needs
 * storage read and write permission first.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import android.Manifest
import android.os.Build
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.data.utils.CollapsableSection
import tj.alif.mobi.feature.tj.deposits.data.utils.CreateCollapsableLists
import tj.alif.mobi.feature.tj.deposits.data.utils.openPdfFile
import tj.alif.mobi.feature.tj.deposits.data.utils.saveDataToPdfFile
import tj.alif.mobi.feature.tj.deposits.presentation.components.hasaccountitems.EmptyScreen
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.DepositAccountDetailViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.DepositAccountDetailState

/**
 * Draws each section as a clickable header and, unless that section is collapsed, its title/value
 * rows. collapsedState holds one flag per section, matched by list index.
 */
@Composable
fun CollapsableLazyColumn(
    sections: List<CollapsableSection>,
    modifier: Modifier = Modifier,
) {

    // All sections start expanded
    val collapsedState = remember(sections) { sections.map { false }.toMutableStateList() }

    LazyColumn(modifier = modifier.padding(bottom = 60.dp)) {
        // The index i links a header's item key to its slot in collapsedState. Keys such as
        // "header_0" and "header_1" stay unique because each section has its own index.
        sections.forEachIndexed { i, item ->
            val collapsed = collapsedState[i]

            item(key = "header_$i") {
                Row(
                    modifier = Modifier
                        .clickable { collapsedState[i] = !collapsed }
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = item.title,
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle1
                    )
                    Spacer(Modifier.weight(1f))
                    Icon(
                        imageVector = if (collapsed) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
                        contentDescription = "", tint = Color.LightGray
                    )
                }
            }

            // A collapsed section emits no row items at all, so only its header takes space in the
            // list.
            if (!collapsed) {
                items(item.rows) { currentData ->
                    Column(
                        modifier = modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = currentData.title,
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body3
                        )
                        Spacer(Modifier.padding(top = 4.dp))
                        Text(
                            text = currentData.value,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body1
                        )
                        Spacer(Modifier.padding(top = 15.dp))
                        Divider()
                    }
                }
            }

        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequisitesScreen(
    accountId: String,
    viewModel: DepositAccountDetailViewModel = hiltViewModel(),
    navigateBack: () -> Unit
) {
    // The Unit key makes the load run once when the screen enters composition. A later change to
    // accountId alone does not reload.
    LaunchedEffect(Unit) {
        viewModel.getAccountRequisites(accountId)
    }

    // Reading .value during composition subscribes the screen, so each new state from the view
    // model recomposes it.
    val requisitesState = viewModel.accountRequisitesState.value
    val context = LocalContext.current
    val view = LocalView.current
    val owner = LocalLifecycleOwner.current
    val readWritePermission = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    )
    // Set once the permission dialog has been launched. It lives only in remember, so it resets if
    // the screen leaves composition.
    val storagePermissionAsked = remember { mutableStateOf(false) }

    // The !! depends on the button being enabled only while a payload exists. requisitesState is
    // the snapshot captured when this lambda was built. The job runs in the lifecycle owner's
    // scope and is cancelled with it.
    val savePdfClicked = {
        owner.lifecycleScope.launch(Dispatchers.IO) {
            val collapsableLists = CreateCollapsableLists()
            val convertedContent =
                collapsableLists.modifyRemoteResponse(requisitesState.accountRequisitesPayload!!)
            // A null result means no file was produced and nothing is opened. Otherwise run makes
            // the result available as this.
            saveDataToPdfFile(
                context, convertedContent, fileName = "Requisites"
            )?.run {
                // This posts the open back to the UI thread, because the surrounding coroutine
                // runs on Dispatchers.IO.
                view.post {
                    openPdfFile(this, context)
                }
            }
        }
    }

    Box(
        Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background), Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CustomTopAppBar(title = stringResource(id = R.string.deposits_requisites_title),
                onBackClicked = {
                    navigateBack()
                })
            // The payload is converted again on every recomposition in which it is non-null.
            requisitesState.accountRequisitesPayload?.apply {
                val collapsableLists = CreateCollapsableLists()
                val convertedContent = collapsableLists.modifyRemoteResponse(this)
                CollapsableLazyColumn(sections = convertedContent)
            }
        }
        DefaultButton(
            stringResource(R.string.deposits_requisites_download_text),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp),
            enabled = requisitesState.accountRequisitesPayload != null
        ) {
            // On API 30 and above the PDF is saved without checking storage permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                savePdfClicked()
            } else if (readWritePermission.allPermissionsGranted) {
                savePdfClicked()
            } else if (readWritePermission.shouldShowRationale || !storagePermissionAsked.value) {
                storagePermissionAsked.value = true
                readWritePermission.launchMultiplePermissionRequest()
            } else {
                Toast.makeText(context, R.string.give_storage_access_text, Toast.LENGTH_SHORT).show()
            }
        }
        // Declared after the list and button, so the spinner or empty screen draws over them in
        // the Box. The error is shown only when loading has finished and the error is non-empty.
        if (requisitesState.isLoading) {
            Box(Modifier.align(Alignment.Center))
            {
                AlifBasicProgressBar(Modifier)
            }
        } else if (!requisitesState.error.isNullOrEmpty()) {
            EmptyScreen(R.drawable.ic_requisites_empty_deposits, title = requisitesState.error.orEmpty())
        }
    }
}
