package tj.alif.mobi.core.ui.components.success

import tj.alif.mobi.core.model.payment.PaymentConfirmationData

// Maps a lazy list index to the content type of the item at that position.
internal fun ShowDetailsItemAdapter(
    contentType: (PaymentConfirmationData) -> Any?,
    items: List<PaymentConfirmationData>
): (Int) -> Any? = { index -> contentType(items[index]) }
