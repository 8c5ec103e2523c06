package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardAllViewModel

private class CardAllOnMoveSecond(
    private val viewModel: CardAllViewModel
) : Function2<Int, Int, Unit> {
    /**
     * Behaves like CardAllOnMoveFirst, forwarding both indices unchanged to viewModel.onMove, as page
     * 1 (the other cards).
     */
    override fun invoke(fromIndex: Int, toIndex: Int) {
        viewModel.onMove(1, fromIndex, toIndex)
    }
}
