/*
 * Adapts a function that makes a specific owner type to a function returning ViewModelStoreOwner.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProducer<out VMO : ViewModelStoreOwner>(
    private val ownerProducer: () -> VMO
) : () -> ViewModelStoreOwner {
    override operator fun invoke(): VMO = ownerProducer()
}
