/*
 * Registers a navigation destination whose composable draws nothing.
 */
package tj.alif.mobi.praytime.ui.screen

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.annotation.Destination

@Destination
@Composable
fun PrayTimeStartScreen() {
}
