package tj.alif.mobi.payment

import tj.alif.mobi.core.model.provider.ProvidersPayload

/**
 * Process-wide and mutable; the payment screen sets it from its "service" argument before any
 * reader runs.
 */
internal lateinit var providerData: ProvidersPayload
