/*
 * Marks cards destinations that take no arguments, fixing their argument type to Unit.
 */
package tj.alif.mobi.cards.presentation.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import kotlin.Unit

interface CardsDirectionDestination : CardsTypedDestination<Unit>, DirectionDestinationSpec
