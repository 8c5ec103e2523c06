package tj.alif.mobi.favorites.presentation.screens

import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * The style FavoritesScreen's @Destination names: an animated screen whose enter and exit
 * transitions are the ones its nested graph sets (generateNavGraphs' fades).
 */
object WindowTransitions : DestinationStyle.Animated
