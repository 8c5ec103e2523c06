/*
 * Tracks the state of one document step, giving each state a fixed rank from 1 to 5. Some states
 * carry data: the file being loaded, an optional resulting file, or an error message. takeMax
 * merges two states by keeping the higher rank.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import java.io.File

sealed class SendIdentificationDocStepStatus(val value: Int) {

    object Disabled : SendIdentificationDocStepStatus(value = 1)
    object Enabled : SendIdentificationDocStepStatus(value = 2)
    class Loading(val file: File) :
        SendIdentificationDocStepStatus(value = 3)

    class Success(val file: File?) :
        SendIdentificationDocStepStatus(value = 4)

    class Error(val message: String) :
        SendIdentificationDocStepStatus(value = 5)

    /**
     * Returns this only when its rank is strictly greater, otherwise other. For example,
     * Enabled(2).takeMax(Loading(3)) gives the Loading, and for two Success values the argument
     * wins. Error ranks highest, so it beats every other state.
     */
    fun takeMax(other: SendIdentificationDocStepStatus) =
        if (this.value > other.value) this else other
}
