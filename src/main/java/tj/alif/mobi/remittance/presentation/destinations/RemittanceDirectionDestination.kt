/*
 * Marks destinations without arguments that can act as their own navigation direction.
 */
package tj.alif.mobi.remittance.presentation.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

interface RemittanceDirectionDestination : RemittanceTypedDestination<Unit>,
    DirectionDestinationSpec
