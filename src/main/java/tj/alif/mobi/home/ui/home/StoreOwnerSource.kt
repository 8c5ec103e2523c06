/*
 * Turns a producer of Any into a ViewModelStoreOwner by casting its result.
 */
package tj.alif.mobi.home.ui.home

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerSource(private val `producer`: () -> Any) : Function0<ViewModelStoreOwner>
        {
    public override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
