/*
 * Shows a receipt from payment history in a scaffold with a back-navigating top bar and a centred
 * share button, and lets the user share that receipt as an image. On first composition it asks the
 * view model to build the receipt content from the context. The view model's uiState flow is
 * collected with lifecycle awareness and passed down as a State to ReceiptContent, which reads it
 * during composition, so the receipt redraws when its items or stamp change. The LazyColumn
 * holding the receipt is bound to a capture controller, and the share button uses that same
 * controller to snapshot the drawn receipt and pass the bitmap to Utils.shareImage.
 */
package tj.alif.mobi.search.presentation.history

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import dev.shreyaspatil.capturable.capturable
import dev.shreyaspatil.capturable.controller.rememberCaptureController
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.search.R
import tj.alif.mobi.search.presentation.components.ReceiptItem
import tj.alif.mobi.search.presentation.state.ReceiptUiState
import tj.alif.mobi.search.presentation.viewmodel.ReceiptViewModel
import tj.alif.mobi.search.presentation.viewmodel.impl.ReceiptViewModelImpl

/**
 * The model defaults to a Hilt-provided ReceiptViewModelImpl, so callers can supply any other
 * ReceiptViewModel instead.
 */
@Composable
fun HistoryReceiptScreen(
    navigator: DestinationsNavigator,
    model: ReceiptViewModel = hiltViewModel<ReceiptViewModelImpl>(),
) {
    val context = LocalContext.current
    // The State object is passed on rather than its value, so uiState.value is only read inside
    // ReceiptContent, and changes there recompose that part.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // The controller and scope are remembered across recompositions. The capturable modifier and
    // the share click must use this same controller instance, or the capture would have nothing to
    // draw.
    val controller = rememberCaptureController()
    val scope = rememberCoroutineScope()

    // The Unit key runs the effect once when the screen enters composition, not on each
    // recomposition. If the screen leaves and re-enters composition, generation runs again on the
    // same model.
    LaunchedEffect(Unit) {
        model.generateReceiptContent(context)
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.surface400),
        topBar = {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shadowElevation = 1.dp
            ) {
                ProfileAppBarView(
                    title = stringResource(id = R.string.history_receipt_title),
                    onBackClick = { navigator.navigateUp() }
                )
            }
        },
        floatingActionButton = {
            ButtonPrimaryL(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                text = stringResource(id = R.string.share),
                iconId = R.drawable.ic_share_light_grey_20
            ) {
                // Capture the receipt as an image and share it
                scope.launch {
                    // captureAsync returns a Deferred. Await suspends this coroutine until the
                    // capturable content has been drawn into an ImageBitmap, and rethrows if the
                    // capture fails.
                    val bitmap = controller.captureAsync().await()
                    // asAndroidBitmap turns the Compose ImageBitmap into the platform Bitmap that
                    // Utils.shareImage receives along with the context.
                    Utils.shareImage(bitmap.asAndroidBitmap(), context)
                }
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = AlifTheme.colors.surface400
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(AlifTheme.colors.surface400)
                .padding(top = innerPadding.calculateTopPadding())
                .capturable(controller)
        ) {
            // The whole receipt is a single item, so the LazyColumn only provides scrolling and
            // the capture target.
            item {
                ReceiptContent(uiState)
            }
        }
    }
}

@Composable
private fun ReceiptContent(uiState: State<ReceiptUiState>) {
    // This fixed blue is shared by the stamp block's border, divider and texts.
    val color = Color(0xFF4089E8)
    // This plain Int is turned into dp at each use, for the spacers and the horizontal text
    // insets.
    val padding: Int = 16

    // Padding comes before background, so the rounded card is inset 16dp from the column edges and
    // the surface colour shows around it.
    Box(
        modifier = Modifier
            .padding(16.dp)
            .wrapContentSize()
            .background(
                AlifTheme.colors.background,
                RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(padding.dp))

            Image(
                painter = painterResource(id = R.drawable.ic_alif_products_logo),
                contentDescription = "icon"
            )

            Spacer(modifier = Modifier.height(padding.dp))

            // One ReceiptItem is drawn per entry, in list order. With an empty list, the card
            // shows only the logo and the stamp block.
            uiState.value.items.forEach { item ->
                ReceiptItem(item = item)
            }

            // Padding is applied before fillMaxWidth and border, so the border box sits 52dp in
            // from each side of the card.
            Column(
                modifier = Modifier
                    .padding(horizontal = 52.dp, vertical = padding.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(2.dp, color),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(10.dp))

                // Until a receipt exists in the state, the stamp line renders as empty text but
                // keeps its place in the layout.
                Text(
                    text = uiState.value.receipt?.stamp ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = padding.dp),
                    color = color,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.body3
                )

                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp),
                    color = color
                )

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = stringResource(id = R.string.electronic_payment),
                    modifier = Modifier
                        .padding(horizontal = padding.dp)
                        .fillMaxWidth(),
                    color = color,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.body3
                )
                // This line uses the larger display2Medium style, in contrast to the body3 lines
                // above it.
                Text(
                    text = stringResource(id = R.string.completed),
                    modifier = Modifier
                        .padding(horizontal = padding.dp)
                        .fillMaxWidth(),
                    color = color,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.display2Medium
                )

                Spacer(modifier = Modifier.height(padding.dp))
            }
        }
    }
}
