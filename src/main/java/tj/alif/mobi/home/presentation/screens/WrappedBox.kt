/*
 * Places the content in a Box aligned to the top-start corner, giving it BoxScope so its children
 * can use that scope's align modifiers.
 */
package tj.alif.mobi.home.presentation.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
fun WrappedBox(content: @Composable BoxScope.() -> Unit) {
    Box(contentAlignment = Alignment.TopStart) {
        content()
    }
}
