/*
 * Adapts the sheet opener to a plain callback, discarding its Job.
 */
package tj.alif.mobi.presentation.screen.changenumber

import kotlinx.coroutines.Job

class OpenBottomSheetAction(private val openBottomSheet: () -> Job): () -> Unit {
    override fun invoke(){
        openBottomSheet()
    }
}
