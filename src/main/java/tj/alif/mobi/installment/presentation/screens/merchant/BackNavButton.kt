/*
 * Supplies a back button as an object that can stand in for any @Composable () -> Unit lambda.
 * Tapping it asks the held NavController to navigate up.
 */
package tj.alif.mobi.installment.presentation.screens.merchant

import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tj.alif.mobi.core.ui.theme.AlifTheme

class BackNavButton(private val navController: NavController) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = {
                navController.navigateUp()
            }
        ) {
            // The icon is drawn in the basic500 theme color, with 10 dp of padding inside the
            // button's touch area.
            BackButtonIcon(
                primaryColor = AlifTheme.colors.basic500,
                modifier = Modifier.padding(10.dp)
            )
        }
    }
}
