/*
 * Sealed set of widget intents; two carry data, while OnDragEnd and UploadWidgets are payload-free
 * singletons.
 */
package tj.alif.mobi.home.presentation.viewmodel.intent

import tj.alif.mobi.core.model.appdata.MainScreenItem

sealed interface WidgetIntent {

    /**
     * Both positions are plain Ints, and nothing here checks their range or order.
     */
    class SwapItemWidget(val fromItem: Int, val toItem: Int) : WidgetIntent

    class ChangeWidget(val mainScreenItem: MainScreenItem) : WidgetIntent

    object OnDragEnd : WidgetIntent

    object UploadWidgets : WidgetIntent
}
