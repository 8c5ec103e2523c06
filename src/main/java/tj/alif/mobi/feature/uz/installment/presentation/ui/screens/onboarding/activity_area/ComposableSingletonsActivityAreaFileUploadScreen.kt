/*
 * Holds one composable lambda for a lazy list item that adds a 60 dp square Spacer, so every place
 * that refers to it shares the same instance.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.activity_area

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsActivityAreaFileUploadScreen {
    val `lambda-1`: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Spacer(Modifier.size(60.dp))
        }
}
