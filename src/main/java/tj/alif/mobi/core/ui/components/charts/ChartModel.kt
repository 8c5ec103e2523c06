/*
 * Holds one chart slice, a value and a colour, with value-based equality so slices with the same
 * value and colour compare and hash alike.
 */
package tj.alif.mobi.core.ui.components.charts

import androidx.compose.ui.graphics.Color

class ChartModel(val value: Float, val color: Color){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartModel) return false

        // Using compareTo instead of == makes NaN equal itself and tells 0.0 from -0.0, which
        // matches Float.hashCode below.
        if (value.compareTo(other.value) != 0) return false
        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + color.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChartModel(value=$value, color=$color)"
    }
}
