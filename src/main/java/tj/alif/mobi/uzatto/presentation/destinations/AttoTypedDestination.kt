/*
 * Marks destinations with typed navigation arguments, like ReceiptAttoScreenDestination with
 * ReceiptAttoArg.
 */
package tj.alif.mobi.uzatto.presentation.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

interface AttoTypedDestination<T : Any> : DestinationSpec<T>
