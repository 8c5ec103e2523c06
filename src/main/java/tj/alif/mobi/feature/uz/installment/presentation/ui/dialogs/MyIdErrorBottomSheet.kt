/*
 * Renders MyIdErrorContent from the view model's state and sends the attempt count back to the
 * previous screen when its button is pressed. The state flow is collected with lifecycle
 * awareness, so each new state recomposes the sheet, and the count text, error message and button
 * label all come from it.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.ui.components.dialogs.uz.MyIdErrorContent
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.MyIdErrorViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl.MyIdErrorViewModelImpl

/**
 * The view model defaults to a Hilt-provided MyIdErrorViewModelImpl, and the result back navigator
 * carries an Int result to the previous destination.
 */
@Composable
fun MyIdErrorBottomSheet(
    model: MyIdErrorViewModel = hiltViewModel<MyIdErrorViewModelImpl>(),
    resultNavigator: ResultBackNavigator<Int>,
    navigator: DestinationsNavigator,
) {
    val uiState = model.uiState.collectAsStateWithLifecycle().value
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Spacer(modifier = Modifier.size(12.dp))
        // A 36 by 5 dp bar with rounded ends, drawn in surface300 and set 12 dp below the top of
        // the column.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(color = AlifTheme.colors.surface300, shape = RoundedCornerShape(20.dp)))
        // The count text fills the nasiya_attempts_login string with myIdTryCount and then
        // maxTryCount as its two format arguments. The button label is looked up from the resource
        // id held in the state.
        MyIdErrorContent(
            countText = stringResource(
                id = R.string.nasiya_attempts_login,
                uiState.myIdTryCount,
                uiState.maxTryCount,
            ),
            errorMessage = uiState.errorMessage,
            btnText = stringResource(uiState.btnTextId),
        ) {
            // Returns the current attempt count to the caller
            resultNavigator.navigateBack(uiState.myIdTryCount)
        }
    }
}
