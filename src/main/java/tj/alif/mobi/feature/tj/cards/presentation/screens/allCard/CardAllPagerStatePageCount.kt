/*
 * Returns the number of tab labels as a page count, reading the list's size on each call.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

internal class CardAllPagerStatePageCount(
    private val tabItems: List<String>
) : Function0<Int> {
    public override fun invoke(): Int {
        return tabItems.size
    }
}
