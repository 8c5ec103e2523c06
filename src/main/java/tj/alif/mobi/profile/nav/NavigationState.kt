/*
 * Models one pending navigation request that a navigator publishes and the navigation host
 * consumes. Idle means there is nothing to do, while the other variants carry a route or a numeric
 * destination id. Requests travel through a StateFlow, which skips values equal to the current
 * one. Equality therefore decides whether a repeated request is delivered.
 */
package tj.alif.mobi.profile.nav

import java.util.UUID

sealed class NavigationState {
    object Idle : NavigationState()

    // The random id makes every request a distinct state
    data class NavigateUp(
        private val id: String = UUID.randomUUID().toString()
    ) : NavigationState()

    data class NavigateToRoute(
        val route: String,
        private val id: String = UUID.randomUUID().toString()
    ) : NavigationState()

    /**
     * equals and hashCode are written by hand over staticRoute and id, so two pops to the same
     * route still differ through their random id.
     */
    class PopToRoute private constructor() : NavigationState() {
        private lateinit var id: String
        lateinit var staticRoute: String
            private set

        constructor(
            staticRoute: String,
            id: String = UUID.randomUUID().toString()
        ) : this() {
            this.staticRoute = staticRoute
            this.id = id
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PopToRoute) return false
            if (staticRoute != other.staticRoute) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int = staticRoute.hashCode() * 31 + id.hashCode()

        override fun toString(): String = "PopToRoute(staticRoute=$staticRoute, id=$id)"
    }

    /**
     * Equality uses only id, so two requests for the same destination compare equal, and a
     * StateFlow already holding one will not emit the second.
     */
    class NavigateToAction private constructor() : NavigationState() {
        var id: Int = 0
            private set

        constructor(id: Int) : this( ) {
            this.id = id
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToAction) return false
            return id == other.id
        }

        override fun hashCode(): Int = id.hashCode()

        override fun toString(): String = "NavigateToAction(id=$id)"
    }

}
