package tj.alif.mobi.core.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The selector's state: the highlight slides to the chosen option, which takes the selected text
 * colour; the highlight's outer corners are rounded on the first and last option (8 dp, as the
 * selector's border).
 */
class MultiSelectorStateImpl(
    private val options: List<String>,
    selectedOption: String,
    private val selectedColor: Color,
    private val unselectedColor: Color,
) : MultiSelectorState {

    private val index = Animatable(options.indexOf(selectedOption).coerceAtLeast(0).toFloat())
    private var chosen by mutableStateOf(options.indexOf(selectedOption).coerceAtLeast(0))

    override val selectedIndex: Float get() = index.value

    override val startCorner: Int get() = if (chosen == 0) 8 else 0

    override val endCorner: Int get() = if (chosen == options.lastIndex) 8 else 0

    override val textColors: List<Color>
        get() = options.indices.map { if (it == chosen) selectedColor else unselectedColor }

    override fun selectOption(scope: CoroutineScope, index: Int) {
        chosen = index
        scope.launch { this@MultiSelectorStateImpl.index.animateTo(index.toFloat(), tween(200)) }
    }
}
