/*
 * Represents user-facing text as either a literal or a string resource with format arguments, and
 * joins pieces through a private next link. Concatenation builds these chains. Both render paths
 * resolve each node, append the rendered rest of the chain, and render any UiText arguments first.
 */
package tj.alif.mobi.core.ui.utils

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.io.Serializable

sealed class UiText: Serializable {
    data class DynamicString(val value: String): UiText()
    class StringResource(
        @StringRes val resId: Int,
        vararg val args: Any
    ): UiText()

    // Texts appended after this one, kept as a linked chain
    private var next: UiText? = null

    /**
     * Walks to the tail of the chain and links other there, which changes this instance; it
     * returns the head so calls can be chained.
     */
    fun addToNext(other: UiText): UiText {
        next.let {
            if (it == null)
                next = other
            else
                next?.addToNext(other)
        }
        return this
    }

    @Composable
    fun asString(): String {
        // For literals, the composable form puts a space before the rendered rest of the chain;
        // the resource branch and the Context overload add none.
        return when (this) {
            is DynamicString -> this.value + (next?.let { " ${it.asString()}" } ?: "")
            is StringResource -> stringResource(
                id = this.resId,
                formatArgs = *args.map {
                    if (it is UiText)
                        it.asString()
                    else
                        it.toString()
                }.toTypedArray()
            ) + "${next?.asString() ?: ""}"
        }
    }

    /**
     * Copies the head and recursively adds other to a copy of the rest, so a→b plus c gives
     * a'→b'→c and a→b stays unchanged; other is linked itself, not copied.
     */
    operator fun plus(other: UiText): UiText = when (this) {
        is DynamicString -> DynamicString(this.value).also {
            next?.let { _next ->
                it.addToNext(_next + other)
            } ?: it.addToNext(other)
        }
        is StringResource -> StringResource(resId, *args).also {
            next?.let { _next ->
                it.addToNext(_next + other)
            } ?: it.addToNext(other)
        }
    }

    operator fun plus(otherStr: String): UiText = plus(DynamicString(otherStr))
    operator fun plus(otherInt: Int): UiText = plus(DynamicString(otherInt.toString()))

    fun asString(context: Context): String = when (this) {
        is DynamicString -> this.value + (next?.asString(context) ?: "")
        is StringResource -> context.getString(
            resId,
            *args.map { if (it is UiText) it.asString(context) else it }.toTypedArray()
        ) + (next?.asString(context) ?: "")
    }
}
