/*
 * Marks search destinations that take no arguments, with Unit as their type.
 */
package tj.alif.mobi.search.presentation.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

interface SearchDirectionDestination: SearchTypedDestination<Unit>, DirectionDestinationSpec
