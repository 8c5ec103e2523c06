package tj.alif.mobi.core.model.provider

/**
 * One level of the provider list being browsed: its title and entries (the payment screens keep a
 * stack of these to go back).
 */
data class ProviderBackStackList(
    var title: String,
    val providerList: MutableList<IProviders>
)
