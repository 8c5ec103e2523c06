package tj.alif.mobi.showqr.presentation.screens.bml

import tj.alif.mobi.showqr.presentation.intent.BmlIntent
import tj.alif.mobi.showqr.presentation.viewmodel.BmlViewModel

/**
 * Обработчик событий BmlViewModel
 *
 * @param receiver ViewModel, который обрабатывает события
 */
internal class BmlEventDispatcherReference(
    private val receiver: BmlViewModel
) : (BmlIntent) -> Unit {
    /**
     * Every intent goes straight to receiver.eventDispatcher, with no filtering or reordering
     * here.
     */
    override fun invoke(p1: BmlIntent) = receiver::eventDispatcher.invoke(p1)
}
