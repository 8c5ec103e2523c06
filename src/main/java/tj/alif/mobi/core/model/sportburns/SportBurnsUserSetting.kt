package tj.alif.mobi.core.model.sportburns

import androidx.annotation.Keep

/** The user's sport-burns settings: the programs that home may show, in the user's order. */
@Keep
data class SportBurnsUserSetting(
    val settablePrograms: List<SportBurnsProgram> = emptyList()
)

/** One sport-burns program; home shows it only when the user selected it for display. */
@Keep
data class SportBurnsProgram(
    val selectedForDisplay: Boolean = false
)
