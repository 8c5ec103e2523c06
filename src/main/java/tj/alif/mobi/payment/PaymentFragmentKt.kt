package tj.alif.mobi.payment

import tj.alif.mobi.core.model.provider.ProvidersPayload

/**
 * Process-wide and mutable, and null until assigned, so readers must check.
 */
internal var providerData: ProvidersPayload? = null
