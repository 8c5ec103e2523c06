/*
 * Parcelable category record that exposes its title, image and providers through IProviders; a
 * provider lookup returns null when providers is null.
 */
package tj.alif.mobi.repositories.home

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class CategoryPayload(
    var id: Int,
    override var title: String,
    override var img: String,
    var type: String,
    val info: MobileData,
    override val providers: List<ProviderCategory>?
) : Parcelable, IProviders {
    // Searches the providers of every category, including nested ones.
    fun findProviderByID(id: Int): ProviderCategory? = (providers?.asSequence()?.flatMap { it.getAllProviders() }?.find { it.id == id })
}
