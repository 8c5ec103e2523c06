/*
 * Describes one section by two labels, a view type and untyped items.
 */
package tj.alif.mobi.repositories.home

data class HomeModel(
    val sectionLabel: String,
    var sectionMoreLabel: String,
    val homeRecyclerViewType: HomeRecyclerViewType,
    var itemArrayList: List<Any>
)
