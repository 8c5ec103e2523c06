package tj.alif.mobi.feature.uz.history.presentation.ui.screens.receipt

import tj.alif.mobi.feature.uz.history.data.model.HistoryDto

/** The receipt screen's argument: the transaction whose receipt it shows. */
data class ReceiptNavArgs(
    val historyDto: HistoryDto?
)
