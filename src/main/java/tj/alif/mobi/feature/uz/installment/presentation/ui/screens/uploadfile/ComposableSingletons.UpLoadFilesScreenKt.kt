/*
 * Holds one shared composable lambda that draws the upload-file loading placeholder as a lazy-list
 * item.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.uploadfile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.loading.UploadFileLoadingSection

internal val uploadFileLoadingItem: @Composable LazyItemScope.() -> Unit = {
    UploadFileLoadingSection()
}
