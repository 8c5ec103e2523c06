/*
 * Common view of a title, a mutable image and an optional provider list.
 */
package tj.alif.mobi.repositories.home

interface IProviders {
    val title: String
    var img: String
    val providers: List<ProviderCategory>?
}
