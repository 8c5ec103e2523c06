/*
 * Casts the producer's result to ViewModelStoreOwner; any other result, including null, throws.
 */
package tj.alif.mobi.topuptoalifmobi

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProducer(private val ownerProducer: () -> Any?): () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner

}
