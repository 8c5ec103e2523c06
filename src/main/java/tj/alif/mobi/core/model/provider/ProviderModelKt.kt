/*
 * Merges category and provider lists into one IProviders list, skipping null inputs. The extension
 * form only forwards to the top-level function.
 */
@file:JvmName("ProviderModelKt")

package tj.alif.mobi.core.model.provider

fun getCategoriesAndProviders(
    provider: List<ProvidersPayload>?,
    category: List<CategoriesPayload>?,
    isSorting: Boolean = true
): List<IProviders> {
    val list = mutableListOf<IProviders>()
    category?.let { list.addAll(category) }
    provider?.let { list.addAll(provider) }
    // sortedBy is stable, so entries with an equal index keep categories ahead of providers.
    return if (isSorting) list.sortedBy { it.index }
    else list
}

/** The same, called on the providers. */
@JvmName("getCategoriesAndProvidersOf")
fun List<ProvidersPayload>?.getCategoriesAndProviders(category: List<CategoriesPayload>?, isSorting: Boolean = true) =
    getCategoriesAndProviders(this, category, isSorting)
