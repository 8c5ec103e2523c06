package tj.alif.mobi.core.ui.components.success

import tj.alif.mobi.core.model.payment.PaymentConfirmationData

// Detail rows carry no content type.
internal val ShowDetailsContentType = { _: PaymentConfirmationData -> null }
