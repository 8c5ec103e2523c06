// Stand-in for Capacitor's com.getcapacitor.PermissionState (Capacitor is served by no registry here).
package com.getcapacitor

enum class PermissionState(private val state: String) {
    GRANTED("granted"),
    DENIED("denied"),
    PROMPT("prompt"),
    PROMPT_WITH_RATIONALE("prompt-with-rationale");

    override fun toString(): String = state

    companion object {
        @JvmStatic
        fun byState(state: String): PermissionState =
            entries.firstOrNull { it.state.equals(state, ignoreCase = true) } ?: PROMPT
    }
}
