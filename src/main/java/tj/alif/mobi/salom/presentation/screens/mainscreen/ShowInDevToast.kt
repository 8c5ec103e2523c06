/*
 * Shows the inDev text in a short Toast on the given context each time it is invoked.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

import android.content.Context
import android.widget.Toast

private class ShowInDevToast(
    private val context: Context,
    private val inDev: String
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, inDev, Toast.LENGTH_SHORT).show()
    }
}
