/*
 * Favorites base for destination specs, generic over the argument type T.
 */
package tj.alif.mobi.favorites.presentation.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

interface FavoritesTypedDestination<T> : DestinationSpec<T>
