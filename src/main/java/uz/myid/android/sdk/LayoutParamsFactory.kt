package uz.myid.android.sdk

import android.content.Context
import android.widget.LinearLayout

/**
 * Layout parameters for the SDK's views built in code: sizes and margins in dp (negative sizes are
 * MATCH_PARENT/WRAP_CONTENT as given). A LinearLayout draws its children in order, so the callers'
 * zIndex changes nothing here.
 */
internal object LayoutParamsFactory {
    fun create(context: Context, width: Int, height: Int, startTop: Int = 0, zIndex: Int = 0) =
        createLayoutParams(context, width, height, 0, startTop, 0, 0)

    fun createLayoutParams(context: Context, width: Int, height: Int, start: Int, top: Int, end: Int, bottom: Int) =
        LinearLayout.LayoutParams(size(context, width), size(context, height)).apply {
            marginStart = context.dpToPx(start)
            topMargin = context.dpToPx(top)
            marginEnd = context.dpToPx(end)
            bottomMargin = context.dpToPx(bottom)
        }

    private fun size(context: Context, value: Int) = if (value < 0) value else context.dpToPx(value)
}
