/*
 * Orders views by the order value of the TapTargetPromptUiData stored under the tap-target tag
 * key.
 */
package tj.alif.mobi.home.ui.home

import android.view.View
import java.util.Comparator
import tj.alif.mobi.R
import tj.alif.mobi.utils.TapTargetPromptUiData

class TapTargetOrderComparator<T> : Comparator<View> {

    override fun compare(o1: View?, o2: View?): Int {
        // Both views must be non-null and tagged with that data, or the !! or cast throws.
        val order1 = (o1!!.getTag(R.id.TAP_TARGET_PROMPT_TAG_KEY) as TapTargetPromptUiData).order
        val order2 = (o2!!.getTag(R.id.TAP_TARGET_PROMPT_TAG_KEY) as TapTargetPromptUiData).order
        // A lower order sorts first, so orders 1 and 3 place the first view before the second.
        return compareValues(
            a = order1,
            b = order2
        )
    }
}
