/*
 * Marks this module's destinations that take no arguments, fixing their argument type to Unit.
 */
package tj.alif.mobi.transfercategory.presentation.screens.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

interface TransfercategoryDirectionDestination :
    TransfercategoryTypedDestination<Unit>,
    DirectionDestinationSpec
