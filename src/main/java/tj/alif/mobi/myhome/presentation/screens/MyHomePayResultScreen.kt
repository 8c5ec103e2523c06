/*
 * Shows the confirmation screen after a home payment is sent: a green gradient header with a check
 * icon, the date and time, the amount, the home name, and below it a rounded panel listing the
 * operations with a button that leaves the screen. All data comes from the view model's uiState
 * flow, which is collected with lifecycle awareness. Any change to that state recomposes the
 * screen, except the date line, which is rebuilt only inside a keyed effect.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.theme.headline
import tj.alif.mobi.myhome.R
import tj.alif.mobi.myhome.presentation.component.MyHomeResultItem
import tj.alif.mobi.myhome.presentation.viewmodel.ResultViewModel
import tj.alif.mobi.myhome.presentation.viewmodel.impl.PayResultViewModelImpl

/**
 * The model parameter is typed as the ResultViewModel interface, but by default Hilt provides the
 * PayResultViewModelImpl instance, so callers or previews can pass another implementation.
 */
@Composable
internal fun MyHomePayResultScreen(
    navigator: DestinationsNavigator,
    model: ResultViewModel = hiltViewModel<PayResultViewModelImpl>(),
) {

    // Starts empty, so the date line shows blank text on the first frame until the effect below
    // has run once.
    var transactionData by remember { mutableStateOf("") }
    val context = LocalContext.current
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Keyed only on currentDay, so the string is rebuilt when the day changes, but not when only
    // monthID or time change. monthID must be a string resource id, because it is resolved through
    // context.getString. For example, day "5", a month resource and time "14:30" give "5 <month
    // text>, 14:30".
    LaunchedEffect(uiState.currentDay) {
        transactionData =
            uiState.currentDay + " " + context.getString(uiState.monthID) + ", " + uiState.time
    }


    Column(
        Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color(0xFF00834C),
                        Color(0xFF00D47C)
                    )
                )
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(Modifier.height(80.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_success_check),
            contentDescription = "icon",
            modifier = Modifier
                .size(48.dp)
        )

        Spacer(Modifier.height(8.dp))
        Text(
            text = "Платеж отправлен",
            color = AlifTheme.colors.former,
            style = AlifTheme.typography.title1,
            textAlign = TextAlign.Center
        )
        Text(
            text = transactionData,
            color = AlifTheme.colors.surface100,
            style = AlifTheme.typography.subtitle3,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(8.dp))
        // The amount is formatted by toCurrencyFormat and then followed by a space and the
        // currency string resource.
        Text(
            text = uiState.amount.toCurrencyFormat() + " " + stringResource(R.string.currency_uzs),
            color = AlifTheme.colors.former,
            style = AlifTheme.typography.display1,
            textAlign = TextAlign.Center
        )
        Text(
            text = uiState.homeName,
            color = AlifTheme.colors.former,
            style = AlifTheme.typography.subtitle2,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(32.dp))

        // Only the top corners are rounded, so the panel looks like a sheet rising from the bottom
        // of the gradient.
        Column(
            Modifier
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .wrapContentHeight()
                .background(AlifTheme.colors.background)
            , verticalArrangement = Arrangement.Top
            , horizontalAlignment = Alignment.Start
        ) {
            // This is the only weighted child of the panel, so it takes all the height left after
            // the button is measured, whatever the 0.5 value is. This keeps the button visible
            // under a long list.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.5f)
            ) {
                item {
                    Text(
                        text = "Операции",
                        color = AlifTheme.colors.headline,
                        style = AlifTheme.typography.subtitle1,
                        modifier = Modifier
                            .padding(16.dp)
                    )
                }

                // Adds one MyHomeResultItem per pay item. An empty list shows only the "Операции"
                // heading.
                items(uiState.payItems) { data ->
                    MyHomeResultItem(data)
                }
            }

            // navigateUp pops this screen and returns to the previous destination in the back
            // stack.
            DefaultButton(
                text = stringResource(id = R.string.nasia_back_to_home_screen),
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                onClick = { navigator.navigateUp() })

        }
    }
}
