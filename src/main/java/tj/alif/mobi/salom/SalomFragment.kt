package tj.alif.mobi.salom

import tj.alif.mobi.repositories.salom.SalomData

/**
 * Top-level, so one value is shared process-wide; null until assigned.
 */
var salomData :  SalomData? = null
