/*
 * Favorites destination taking no navigation arguments, so its argument type is Unit.
 */
package tj.alif.mobi.favorites.presentation.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

interface FavoritesDirectionDestination : FavoritesTypedDestination<Unit>, DirectionDestinationSpec
