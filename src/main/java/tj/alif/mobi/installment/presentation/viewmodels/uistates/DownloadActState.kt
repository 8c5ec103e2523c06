/*
 * Download state in which a non-null isDownLoaded holds the ActContract and null means none is
 * held.
 */
package tj.alif.mobi.installment.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.installment.ActContract

data class DownloadActState(
    val isLoading: Boolean = false,
    val isDownLoaded: ActContract? = null,
    val error: String = ""
)
