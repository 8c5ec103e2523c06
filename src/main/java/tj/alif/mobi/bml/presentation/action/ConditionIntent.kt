/*
 * Two-case sealed action type: Pay carries an Android Context, Close carries nothing.
 */
package tj.alif.mobi.bml.presentation.action

import android.content.Context

sealed interface ConditionIntent {

    data class Pay(val context: Context) : ConditionIntent

    object Close : ConditionIntent
}
