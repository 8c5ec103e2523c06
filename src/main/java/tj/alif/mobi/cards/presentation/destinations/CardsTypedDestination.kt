/*
 * Common supertype for cards destinations: a destination spec typed by its argument type.
 */
package tj.alif.mobi.cards.presentation.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

interface CardsTypedDestination<T> : DestinationSpec<T>
