package tj.alif.mobi.showqr.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.showqr.R

/**
 * Back arrow icon shown on the screen opened without camera permission.
 */
internal val OpenWithOutCameraPermissionBackIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_back),
        contentDescription = "imageBack",
        modifier = Modifier.padding(16.dp)
    )
}
