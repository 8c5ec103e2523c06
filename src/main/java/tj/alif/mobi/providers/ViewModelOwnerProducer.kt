/*
 * Supplier that calls the wrapped owner producer again on every invoke and does not cache the
 * result.
 */
package tj.alif.mobi.providers

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
