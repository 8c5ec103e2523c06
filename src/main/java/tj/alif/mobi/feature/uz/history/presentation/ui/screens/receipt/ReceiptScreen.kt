/*
 * Shows a payment receipt built by the view model and lets the user share it as an image. On first
 * composition the screen asks the view model to generate the receipt content, then draws the
 * collected state as a logo, one row per receipt item and a bordered stamp block. The scrolling
 * column that holds the receipt carries a capture controller, so the share button renders that
 * area into a bitmap and passes it to shareImage. ReceiptScreen owns navigation, the view model,
 * the controller and the coroutine scope, while ReceiptContent only reads the state it is handed.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.screens.receipt

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import tj.alif.mobi.core.common.utils.Utils.Companion.shareImage
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import dev.shreyaspatil.capturable.capturable
import dev.shreyaspatil.capturable.controller.rememberCaptureController
import kotlinx.coroutines.launch
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.R
import tj.alif.mobi.feature.uz.history.presentation.ui.component.ReceiptItem
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.ReceiptViewModel
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.impl.ReceiptViewModelImpl
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.states.ReceiptUiState

/**
 * The default model is resolved through Hilt as ReceiptViewModelImpl, so a caller can pass any
 * other ReceiptViewModel instead.
 */
@Destination
@Composable
fun ReceiptScreen(
    navigator: DestinationsNavigator,
    model: ReceiptViewModel = hiltViewModel<ReceiptViewModelImpl>()
) {
    val context = LocalContext.current
    // State is collected only while the lifecycle is at least STARTED, and the State object itself
    // is passed down so ReceiptContent reads value and recomposes on its own.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // The same remembered controller instance must reach both the capturable modifier and the
    // share click, or the capture would target nothing.
    val controller = rememberCaptureController()

    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, this runs once each time the screen enters composition, not on every
    // recomposition.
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
                    title = stringResource(R.string.history_receipt_title),
                    onBackClick = { navigator.navigateUp() }
                )
            }
        },
        floatingActionButton = {
            ButtonPrimaryL(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                text = stringResource(R.string.share),
                onClick = {
                    coroutineScope.launch {
                        // captureAsync gives a Deferred, so awaiting it needs the coroutine scope,
                        // which is cancelled if the screen leaves composition before capture
                        // finishes.
                        val bitmap = controller.captureAsync().await()
                        // The captured ImageBitmap is converted to a platform Bitmap because
                        // shareImage takes the Android type.
                        shareImage(bitmap.asAndroidBitmap(), context)
                    }
                },
                iconId = R.drawable.ic_share_light_grey_20,
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = AlifTheme.colors.surface400
    ) { innerPadding ->
        val modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.surface400)
            .padding(top = innerPadding.calculateTopPadding())
            .capturable(controller)

        // The modifier ends with capturable, so only this column goes into the shared image and
        // the app bar and share button do not; only the top inner padding is applied.
        LazyColumn(
            modifier = modifier
        ) {
            // The whole receipt is one item, so it is composed as a single block that the list
            // only scrolls.
            item { ReceiptContent(uiState) }
        }
    }
}

/**
 * Takes State rather than the value so state reads happen inside this composable.
 */
@Composable
private fun ReceiptContent(
    uiState: State<ReceiptUiState>,
) {
    // One fixed color is used for the border, stamp, divider and labels, so the stamp block does
    // not follow the theme.
    val color = Color(0xff4089e8)

    // Padding comes before background, so the 16dp margin stays outside the rounded card.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .wrapContentSize()
            .background(
                color = AlifTheme.colors.background,
                shape = RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .wrapContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Image(
                painter = painterResource(R.drawable.ic_alif_products_logo),
                contentDescription = "icon"
            )
            Spacer(modifier = Modifier.height(16.dp))

            // One ReceiptItem per entry in list order; an empty list leaves only the logo and
            // stamp block.
            uiState.value.items.forEach {
                ReceiptItem(it)
            }

            // Padding is applied before fillMaxWidth and border, so on a card of width W the
            // border box is W minus 104dp wide and sits 16dp below the rows.
            Column(
                modifier = Modifier
                    .padding(horizontal = 52.dp, vertical = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(width = 2.dp, color = color),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(10.dp))
                // With no receipt yet, the stamp falls back to empty text while the fixed labels
                // below still show.
                val stamp = uiState.value.receipt?.stamp ?: ""

                Text(
                    text = stamp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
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
                    text = stringResource(R.string.electronic_payment),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    color = color,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.body3
                )
                // The completed label uses a larger style than the stamp and payment lines.
                Text(
                    text = stringResource(R.string.completed),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    color = color,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.display2Medium
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
