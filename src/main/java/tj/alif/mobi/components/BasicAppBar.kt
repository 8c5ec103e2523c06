/*
 * Draws a Compose top app bar with an empty title, a back-arrow icon button, the theme background
 * colour, no elevation and 20 dp of top padding.
 */
@file:JvmName("BasicAppBarFile")

package tj.alif.mobi.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun TopAppBarWithOutTitle(
    navigationBack: () -> Unit
) {
    TopAppBar(
        title = {},
        modifier = Modifier.padding(top = 20.dp),
        navigationIcon = {
            IconButton(onClick = navigationBack) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = stringResource(id = R.string.back_text)
                )
            }
        },
        backgroundColor = AlifTheme.colors.background,
        elevation = 0.dp
    )
}
