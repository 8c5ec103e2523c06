/*
 * Shows the Atto subway dialog with two callbacks, which leave it in different ways.
 */
package tj.alif.mobi.uzatto.presentation.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.ui.components.dialogs.uz.AttoSubwayDialogContent
import tj.alif.mobi.uzatto.R

@Composable
@com.ramcosta.composedestinations.annotation.Destination
fun AttoSubwayDialog(
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<String>
) {
    AttoSubwayDialogContent(
        title = stringResource(R.string.atto_subway_popup_title),
        subTitle = stringResource(R.string.atto_subway_popup_sub_title),
        {
            // The first callback pops the back stack without sending a result, so the caller's
            // listener gets no value.
            navigator.popBackStack()
        },
        {
            // The second callback returns "1" as the result, which the caller can tell apart from
            // a plain dismissal.
            resultNavigator.navigateBack("1")
        }
    )
}
