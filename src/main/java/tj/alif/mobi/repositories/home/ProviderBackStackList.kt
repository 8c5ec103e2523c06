/*
 * Pairs a mutable title with a read-only list of IProviders entries.
 */
package tj.alif.mobi.repositories.home

data class ProviderBackStackList(
    var title: String,
    val providerList: List<IProviders>
)
