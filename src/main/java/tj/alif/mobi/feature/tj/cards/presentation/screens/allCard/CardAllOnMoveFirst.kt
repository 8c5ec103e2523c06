package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardAllViewModel

private class CardAllOnMoveFirst(
    private val viewModel: CardAllViewModel
) : Function2<Int, Int, Unit> {
    /**
     * Passes the dragged row's start and target indices unchanged to viewModel.onMove, as page 0
     * (the Alif cards).
     */
    override fun invoke(fromIndex: Int, toIndex: Int) {
        viewModel.onMove(0, fromIndex, toIndex)
    }
}
