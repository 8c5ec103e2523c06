/*
 * Calls the wrapped producer and casts the result to ViewModelStoreOwner; any other type throws
 * ClassCastException.
 */
package tj.alif.mobi.favorite.myHouse

import androidx.lifecycle.ViewModelStoreOwner

internal class CreateFavoriteOwnerProducer(private val ownerProducer: () -> Any) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
