/*
 * Defines one set of nested-graph transitions in which every direction is a plain cross-fade
 * lasting 200 milliseconds. Forward navigation and back navigation look the same: the incoming
 * screen fades in and the outgoing screen fades out. The set is consumed by generateNavGraphs,
 * which applies it to every feature graph.
 */
package tj.alif.mobi.main.utils

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.animations.defaults.DestinationEnterTransition
import com.ramcosta.composedestinations.animations.defaults.DestinationExitTransition
import com.ramcosta.composedestinations.animations.defaults.NestedNavGraphDefaultAnimations

/**
 * Returns a new instance per call. Changing one duration here changes only that direction, so keep
 * all four in step if a uniform feel is wanted.
 */
internal fun getNavGraphAnimation(): NestedNavGraphDefaultAnimations {
    return NestedNavGraphDefaultAnimations(
        enterTransition =
            object : DestinationEnterTransition {
                override fun AnimatedContentTransitionScope<NavBackStackEntry>.enter(): EnterTransition {
                    // Forward navigation fades the new destination in over 200 ms using tween's
                    // default easing.
                    return fadeIn(animationSpec = tween(200))
                }
            },
        exitTransition =
            object : DestinationExitTransition {
                override fun AnimatedContentTransitionScope<NavBackStackEntry>.exit(): ExitTransition {
                    // Forward navigation fades the departing destination out over the same 200 ms,
                    // so both halves finish together.
                    return fadeOut(animationSpec = tween(200))
                }
            },
        popExitTransition =
            object : DestinationExitTransition {
                override fun AnimatedContentTransitionScope<NavBackStackEntry>.exit(): ExitTransition {
                    // On back navigation the popped destination fades out, mirroring the forward
                    // exit.
                    return fadeOut(animationSpec = tween(200))
                }
            },
        popEnterTransition =
            object : DestinationEnterTransition {
                override fun AnimatedContentTransitionScope<NavBackStackEntry>.enter(): EnterTransition {
                    // On back navigation the revealed destination fades back in, matching the
                    // forward enter timing.
                    return fadeIn(animationSpec = tween(200))
                }
            },
    )
}
