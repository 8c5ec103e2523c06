package tj.alif.mobi.showqr.presentation.screens.invoice

import tj.alif.mobi.core.model.card.CardData

private class InVoicePayItemType(
    private val items: List<CardData>,
) : (Int) -> Any? {
    // Items have no content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException for an out-of-range index, like the key lookup.
        items[index]
        return null
    }
}
