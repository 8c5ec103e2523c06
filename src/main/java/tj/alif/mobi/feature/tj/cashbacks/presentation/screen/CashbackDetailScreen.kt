/*
 * Shows a cashback's detail as a scrolling list with a back icon drawn over its top-left corner.
 * The detail comes from the payload passed in or, if that is null, from the view model's state
 * after a load by id. Until one of them exists, the load is started once and a progress dialog is
 * shown. The back icon uses either the caller's callback or the navigation controller, depending
 * on whether an id was given. CashBackContent draws a fixed-size rounded card with a text resource
 * above an image resource.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import tj.alif.mobi.core.model.cashback.CashBackDetailPayload
import tj.alif.mobi.core.ui.components.alerts.ShowProgressDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cashbacks.R
import tj.alif.mobi.feature.tj.cashbacks.presentation.viewmodel.CashBackDetailViewModel

@Composable
fun CashbackDetailScreen(
    payload: CashBackDetailPayload?,
    cashBackId: String?,
    viewModel: CashBackDetailViewModel,
    navigateBack: (status: String) -> Unit
) {
    val context = LocalContext.current
    val plainState =  viewModel.state
    // The navigation controller is looked up from the hosting view, which fails if that view has
    // no navigation controller attached.
    val navController = LocalView.current.findNavController()

    val state = plainState.value

    // No payload passed in and nothing loaded yet: request it by id and show a progress dialog
    if (payload == null && state.cashBackDetail == null){
        // Keying on Unit starts the request only once while this branch stays composed, so
        // recomposing while waiting does not send it again.
        LaunchedEffect(Unit) {
            // A null id becomes the text "null" through toString, so the request is still sent
            // with that string.
            viewModel.returnCashBackDetail(cashBackId.toString())
        }
        ShowProgressDialog()
        // Returning early keeps the content below from composing with no detail at all.
        return
    }
    // The passed payload takes priority over the loaded detail; after the check above, at least
    // one of them is non-null.
    val detailPayload = payload ?: state.cashBackDetail

    Box (
        modifier=Modifier,
        contentAlignment = Alignment.TopStart
    ){
        LazyColumn(

        ) {

            // A single item holds the whole detail body, so it scrolls as one block.
            items(1){
                with(CashbackDetailItem(
                    detailPayload,
                    state,
                    context,
                    navigateBack,
                    cashBackId.orEmpty(),
                    navController
                )) { Content(it) }
            }
        }
        // The icon is declared after the list inside the Box, so it is drawn on top of it.
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(16.dp)
                .size(24.dp)
                .clickable {
                    // With no id, back reports an empty status to the caller; otherwise it pops
                    // the navigation stack.
                    if (cashBackId.isNullOrEmpty()) {
                        navigateBack("")
                    } else {
                        navController.navigateUp()
                    }
                })
    }
}

@Composable
fun CashBackContent(text: Int, image: Int) {
    Column(
        modifier = Modifier
            .size(200.dp, 250.dp)
            .padding(horizontal = 6.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(AlifTheme.colors.surface400),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = text),
            modifier = Modifier.padding(top = 24.dp),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.title2
        )
        Image(
            painter = painterResource(id = image),
            contentDescription = null,
            modifier = Modifier.padding(top = 13.dp),
            alignment = Alignment.BottomEnd,
            contentScale = ContentScale.FillBounds
        )
    }
}
