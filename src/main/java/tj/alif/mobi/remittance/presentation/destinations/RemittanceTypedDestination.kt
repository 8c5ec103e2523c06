/*
 * Marks destination specs whose navigation arguments have type T.
 */
package tj.alif.mobi.remittance.presentation.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

public interface RemittanceTypedDestination<T> : DestinationSpec<T>
