/*
 * Declares an empty composable screen that draws nothing yet.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.runtime.Composable

@Composable
fun MainScreen() {

}
