/*
 * Models the load state of one image (idle, loading, failed, or done with a Drawable), each state
 * tagged with an id.
 */
package tj.alif.mobi.core.ui.components

import android.graphics.drawable.Drawable

sealed class LoadImgState {
    abstract val id: String

    class Idle(override val id: String = "") : LoadImgState()
    class Loading(override val id: String) : LoadImgState()
    class Error(private val err: Exception?, override val id: String) : LoadImgState()
    class Success(val img: Drawable, override val id: String) : LoadImgState()
}
