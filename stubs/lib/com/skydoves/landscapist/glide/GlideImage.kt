// Stand-in for com.github.skydoves:landscapist-glide 1.x's GlideImage (only 2.x, with another API, is served):
// loads imageModel with Glide into a bitmap off the main thread, shows placeHolder while loading and error on failure.
package com.skydoves.landscapist.glide

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible

private sealed class GlideImageState {
    object Loading : GlideImageState()
    object Failure : GlideImageState()
    class Success(val bitmap: ImageBitmap) : GlideImageState()
}

@Composable
fun GlideImage(
    imageModel: Any?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    placeHolder: Painter? = null,
    error: Painter? = null,
) {
    val context = LocalContext.current.applicationContext
    val state by produceState<GlideImageState>(GlideImageState.Loading, imageModel) {
        value = GlideImageState.Loading
        if (imageModel == null) {
            value = GlideImageState.Failure
            return@produceState
        }
        // This stub gives submit() no width or height, so Glide decodes the picture at its
        // original size, whatever size the composable has.
        val target = Glide.with(context).asBitmap().load(imageModel).submit()
        value = try {
            val bitmap: Bitmap = runInterruptible(Dispatchers.IO) { target.get() }
            GlideImageState.Success(bitmap.asImageBitmap())
        } catch (e: CancellationException) {
            target.cancel(true)
            throw e
        } catch (e: Exception) {
            GlideImageState.Failure
        }
    }
    when (val current = state) {
        is GlideImageState.Success -> Image(
            bitmap = current.bitmap,
            contentDescription = contentDescription,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
        )
        GlideImageState.Loading -> ShowPainterOrEmpty(placeHolder, modifier, alignment, contentScale, contentDescription)
        GlideImageState.Failure -> ShowPainterOrEmpty(error, modifier, alignment, contentScale, contentDescription)
    }
}

// Callers spell the loading painter either placeHolder or placeholder.
@Composable
@JvmName("GlideImageWithPlaceholder")
fun GlideImage(
    imageModel: Any?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    placeholder: Painter,
    error: Painter? = null,
) = GlideImage(
    imageModel = imageModel,
    modifier = modifier,
    alignment = alignment,
    contentScale = contentScale,
    contentDescription = contentDescription,
    placeHolder = placeholder,
    error = error,
)

@Composable
private fun ShowPainterOrEmpty(
    painter: Painter?,
    modifier: Modifier,
    alignment: Alignment,
    contentScale: ContentScale,
    contentDescription: String?,
) {
    if (painter != null) {
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
        )
    } else {
        Box(modifier = modifier)
    }
}
