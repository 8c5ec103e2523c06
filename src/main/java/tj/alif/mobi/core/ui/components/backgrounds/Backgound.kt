/*
 * Compose helpers for rounded backgrounds and borders. Two Box wrappers paint a solid fill or a
 * two-color gradient fill behind their content. A border modifier keeps its stroke inside the
 * shape's edge, and a gradient modifier fills a rounded rectangle. The border modifier builds its
 * outlines, stroke and paths inside drawWithCache, which rebuilds them when the draw size or read
 * state changes; its draw lambda then reuses those values on each frame. Non-rectangular borders
 * are drawn wider than asked, shifted inward, clipped to the shape and traced with a hairline
 * along the outer edge, while rectangles get a plain inset stroke.
 */
package tj.alif.mobi.core.ui.components.backgrounds

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Fills the Box behind content with a solid color, clipped to corners of borderRadius dp; the
 * default 0 gives square corners.
 */
@Composable
fun Background(
    modifier: Modifier = Modifier,
    color: Color,
    borderRadius: Int = 0,
    content: @Composable BoxScope.() -> Unit,
) {
    // The caller's modifier comes first, so any size or padding it sets applies before the
    // background is painted.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier =
            modifier.background(
                color = color,
                shape = borderRadius.dp.let { RoundedCornerShape(it) },
            ),
    ) {
        // Content runs in BoxScope, so children can use align and matchParentSize against the
        // colored area.
        content()
    }
}

/**
 * Same layout as Background, but it paints a fixed two-color gradient with a default corner radius
 * of 12 dp instead of taking a color.
 */
@Composable
fun LinearGradientBackground(
    modifier: Modifier = Modifier,
    borderRadius: Int = 12,
    content: @Composable BoxScope.() -> Unit,
) {
    // gradientBackground reads the first and last entries of this list as the gradient ends, so it
    // must not be empty.
    val colors = listOf(
        Color(android.graphics.Color.parseColor("#28A08C")),
        Color(android.graphics.Color.parseColor("#2DCB85")),
    )

    // gradientBackground draws the fill behind the content, rounded with the same borderRadius
    // that the following background call uses for its shape.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier.gradientBackground(
            colors = colors,
            cornerRadius = borderRadius.dp,
            angle = 104.02f
        ).background(
            color = Color.Unspecified,
            shape = borderRadius.dp.let { RoundedCornerShape(it) },
        )
    ) {
        // Children are laid out over the gradient, starting at the top start corner.
        content()
    }
}

/**
 * Draws [shape] with a border (stroke) with [width] of [color].
 *
 * @param width The size of the border.
 */
fun Modifier.border(
    width: Dp = 0.dp,
    color: Color = Color.Unspecified,
    shape: Shape = RectangleShape,
) = border(width, SolidColor(color), shape)

/**
 * Draws [shape] with a border (stroke) with [border.width][BorderStroke.width] and
 * [border.brush][BorderStroke.brush].
 *
 * @param border [BorderStroke] class that specifies the width and brush of a border.
 * @param shape The shape for the content and border.
 */
fun Modifier.border(border: BorderStroke, shape: Shape) =
    this.border(border.width, border.brush, shape)

/**
 * Draws [shape] with a border (stroke) with [width] of [brush].
 *
 * @param width The size of the border.
 * @param brush The brush used to draw the border.
 * @param shape The shape for the content and border.
 */
fun Modifier.border(width: Dp, brush: Brush, shape: Shape) =
    composed(
        inspectorInfo = debugInspectorInfo {
            // Describes the modifier to the layout inspector only; none of this affects drawing.
            name = "border"
            properties["width"] = width
            // A solid brush is shown as a single color value, and any other brush is listed as is.
            if (brush is SolidColor) {
                properties["color"] = brush.value
                value = brush.value
            } else {
                properties["brush"] = brush
            }
            properties["shape"] = shape
        }
    ) {
        // The drawing node is chained after the receiver, so it draws around whatever the earlier
        // modifiers produced.
        this.then(
            Modifier.drawWithCache {
                // The full-size outline is used both as the clip and as the path of the outer
                // hairline.
                val outline = shape.createOutline(size, layoutDirection, this)

                // Hairline is mapped to one pixel so a stroke is still drawn.
                val strokeWidthPx = if (width == Dp.Hairline) 1f else width.toPx()
                // This uses width and not strokeWidthPx, so a Hairline border gets 0 here. For 2
                // dp at density 2 the width is 4 px, giving 4 / 2 * 1.2 = 2.4 px: half of the
                // widened stroke, which is taken off each corner radius.
                val halfStrokeWidth = width.toPx() / 2 * 1.2f

                // These stay null when nothing should be drawn, and the draw lambda branches on
                // which of them were set.
                var borderOutline: Outline? = null
                var borderStroke: Stroke? = null
                var borderPath: Path? = null
                var strokeWidthOffset = 0f
                var shapeClipPath: Path? = null

                // A zero stroke width or an empty layout leaves borderStroke null, and then only
                // the content is drawn.
                if (strokeWidthPx > 0f && size.minDimension > 0f) {
                    // Rectangles need only the stroke, which the draw step insets by half its
                    // width.
                    if (outline is Outline.Rectangle) {
                        borderStroke = Stroke(strokeWidthPx)
                    } else {
                        // The offset is 0.4 of the width. For 4 px it is 1.6 px, and the stroke
                        // grows to 4.8 px. Centered on an outline inset by 1.6 px, the stroke
                        // spans from -0.8 px to 4.0 px, and the clip to the shape cuts off the
                        // part outside.
                        strokeWidthOffset = strokeWidthPx - strokeWidthPx * 1.2f / 2
                        borderStroke = Stroke(strokeWidthPx * 1.2f)

                        // The shape is rebuilt smaller by the offset on every side, so it can be
                        // centered inside the original bounds.
                        val borderSize = Size(
                            size.width - (strokeWidthOffset * 2),
                            size.height - (strokeWidthOffset * 2),
                        )

                        // This outline sits at the origin; the draw step or the path code below
                        // moves it by strokeWidthOffset.
                        borderOutline = shape.createOutline(borderSize, layoutDirection, this)

                        // The clip is the full-size shape, which keeps the widened stroke inside
                        // the component's visible edge.
                        shapeClipPath = when (outline) {
                            is Outline.Rounded -> Path().apply { addRoundRect(outline.roundRect) }
                            is Outline.Generic -> outline.path
                            else -> null
                        }

                        // Only rounded rectangles whose corners differ and generic paths get a
                        // prebuilt path here; a rounded rectangle with equal corners is drawn
                        // directly at draw time.
                        borderPath =
                            if (borderOutline is Outline.Rounded && !borderOutline.roundRect.isSimple) {
                                // Each corner radius is cut by halfStrokeWidth so the stroke's
                                // centerline follows the curve: 12 px with a 2.4 px half width
                                // becomes 9.6 px.
                                Path().also { path ->
                                    val roundRect = borderOutline.roundRect

                                    path.addRoundRect(
                                        RoundRect(
                                            left = roundRect.left,
                                            top = roundRect.top,
                                            right = roundRect.right,
                                            bottom = roundRect.bottom,
                                            topLeftCornerRadius = CornerRadius(
                                                (roundRect.topLeftCornerRadius.x - halfStrokeWidth),
                                                (roundRect.topLeftCornerRadius.y - halfStrokeWidth)
                                            ),
                                            topRightCornerRadius = CornerRadius(
                                                (roundRect.topRightCornerRadius.x - halfStrokeWidth),
                                                (roundRect.topRightCornerRadius.y - halfStrokeWidth)
                                            ),
                                            bottomRightCornerRadius = CornerRadius(
                                                (roundRect.bottomRightCornerRadius.x - halfStrokeWidth),
                                                (roundRect.bottomRightCornerRadius.y - halfStrokeWidth)
                                            ),
                                            bottomLeftCornerRadius = CornerRadius(
                                                (roundRect.bottomLeftCornerRadius.x - halfStrokeWidth),
                                                (roundRect.bottomLeftCornerRadius.y - halfStrokeWidth)
                                            )
                                        )
                                    )
                                    // The path is moved here, so the draw step must not translate
                                    // it again.
                                    path.translate(Offset(strokeWidthOffset, strokeWidthOffset))
                                }
                            } else if (borderOutline is Outline.Generic) {
                                // The generic path is copied with the inset offset applied, which
                                // leaves borderOutline.path as it was.
                                Path().also { path ->
                                    path.addPath(
                                        borderOutline.path,
                                        Offset(strokeWidthOffset, strokeWidthOffset)
                                    )
                                }
                            } else {
                                // Simple rounded rectangles need no path because drawRoundRect
                                // handles them.
                                null
                            }
                    }
                }

                // The content is drawn first, so the border always paints on top of the children.
                onDrawWithContent {
                    drawContent()
                    // A null stroke means the width or the size was zero, and no border is drawn.
                    borderStroke?.let { stroke ->
                        when {
                            // Both values are set only for Rounded and Generic outlines. The other
                            // branch handles rectangles with a stroke inset by half its width, so
                            // the whole stroke lies inside the bounds.
                            borderOutline != null && shapeClipPath != null -> {
                                // A simple rounded rectangle has the same radius on every corner,
                                // so one CornerRadius describes all four.
                                val isSimpleRoundedRect =
                                    borderOutline is Outline.Rounded && borderOutline.roundRect.isSimple

                                // Clip to the shape and draw the inset stroke
                                withTransform({
                                    // Clipping to the full-size shape hides the part of the
                                    // widened stroke that reaches past the outer edge.
                                    clipPath(shapeClipPath)
                                    // The translate is applied only in the simple case, because
                                    // the prebuilt paths already carry the offset.
                                    if (isSimpleRoundedRect) {
                                        translate(strokeWidthOffset, strokeWidthOffset)
                                    }
                                }) {
                                    if (isSimpleRoundedRect) {
                                        val roundRectOutline = borderOutline
                                        val roundRect = roundRectOutline.roundRect
                                        // All four corners take the top-left radius, minus half
                                        // the stroke, because in this branch they are equal.
                                        drawRoundRect(
                                            brush = brush,
                                            topLeft = Offset(roundRect.left, roundRect.top),
                                            size = Size(roundRect.width, roundRect.height),
                                            cornerRadius = CornerRadius(
                                                (roundRect.topLeftCornerRadius.x - halfStrokeWidth),
                                                (roundRect.topLeftCornerRadius.y - halfStrokeWidth)
                                            ),
                                            style = stroke
                                        )
                                    } else {
                                        // borderPath can be null here only if the outline matched
                                        // none of the cases that build a path.
                                        borderPath?.let {
                                            drawPath(
                                                path = it,
                                                brush = brush,
                                                style = stroke
                                            )
                                        }
                                    }
                                }

                                // Draw a hairline stroke along the outer outline
                                clipRect(
                                    left = 0f,
                                    top = 0f,
                                    right = size.width,
                                    bottom = size.height,
                                    clipOp = ClipOp.Intersect
                                ) {
                                    // The same simple-rectangle check picks the matching outer
                                    // shape for the hairline trace.
                                    if (isSimpleRoundedRect) {
                                        // The cast assumes the full-size outline is Rounded as
                                        // well, since it comes from the same shape as
                                        // borderOutline.
                                        val roundedRect = (outline as Outline.Rounded).roundRect
                                        drawRoundRect(
                                            brush = brush,
                                            topLeft = Offset(roundedRect.left, roundedRect.top),
                                            size = Size(roundedRect.width, roundedRect.height),
                                            cornerRadius = roundedRect.topLeftCornerRadius,
                                            style = HairlineBorderStroke
                                        )
                                    } else {
                                        // For generic and uneven rounded shapes, the outer trace
                                        // follows the clip path itself.
                                        drawPath(
                                            path = shapeClipPath,
                                            brush = brush,
                                            style = HairlineBorderStroke
                                        )
                                    }
                                }
                            }

                            else -> {
                                // Rectangular outline: draw the stroke inset by half its width
                                drawRect(
                                    brush = brush,
                                    topLeft = Offset(
                                        stroke.width / 2,
                                        stroke.width / 2
                                    ),
                                    size = Size(
                                        width = size.width - stroke.width,
                                        height = size.height - stroke.width
                                    ),
                                    style = stroke
                                )
                            }
                        }
                    }
                }
            }
        )
    }

/**
 * Draws a rounded rectangle filled with a linear gradient from the first to the last
 * of [colors], directed by [angle] in degrees.
 */
fun Modifier.gradientBackground(
    colors: List<Color>,
    cornerRadius: Dp,
    angle: Float,
) = this.then(
    Modifier.drawBehind {
        // The angle in degrees is turned into radians, and cos and sin then give a unit direction
        // vector.
        val angleRad = angle / 180f * PI
        val x = cos(angleRad).toFloat()
        val y = sin(angleRad).toFloat()

        // This is the diagonal divided by the square root of 2. For 200 by 100 px it gives
        // sqrt(25000), about 158.1 px.
        val radius = sqrt((size.width.pow(2) + size.height.pow(2)) / 2f)
        // The point lies at that distance from the center along the angle. At 104.02 degrees, with
        // cos about -0.242 and sin about 0.970, the 200 by 100 example gives about (61.7, 203.4).
        val offset = center + Offset(x = x * radius, y = y * radius)

        // The point is clamped into the bounds, and y is flipped so a positive sine points up. The
        // example becomes (61.7, 100 - 100) = (61.7, 0).
        val adjustedStart = Offset(
            min(offset.x.coerceAtLeast(0f), size.width),
            size.height - min(offset.y.coerceAtLeast(0f), size.height)
        )

        val brush = Brush.linearGradient(
            0f to colors.first(),
            100f to colors.last(),
        )

        // The gradient runs from the start point, found by mirroring adjustedStart through the
        // center and giving (138.3, 100) in the example, to end = (61.7, 0). The first color lies
        // at the bottom, and the corner radius is converted from dp to px.
        drawRoundRect(
            brush = Brush.linearGradient(
                0f to colors.first(),
                100f to colors.last(),
                start = (Offset(size.width, size.height) - adjustedStart),
                end = adjustedStart
            ),
            size = size,
            cornerRadius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx())
        )
    }
)

/**
 * A zero-width stroke, which the Android canvas draws as a one-pixel hairline whatever the scale.
 */
private val HairlineBorderStroke = Stroke(0f)

/**
 * Applies the view configuration's minimum touch target size when minimum interactive
 * component enforcement is on.
 */
@OptIn(ExperimentalMaterialApi::class)
fun Modifier.minimumTouchTargetSize(): Modifier = composed {
    // The composition local is read inside composed, so each use site follows the enforcement
    // setting in effect where it is composed.
    if (LocalMinimumInteractiveComponentEnforcement.current) {
        // The minimum size comes from the current view configuration, so it follows the device
        // settings.
        MinimumTouchTargetModifier(LocalViewConfiguration.current.minimumTouchTargetSize)
    } else {
        // When enforcement is off, the plain Modifier adds nothing to the chain.
        Modifier
    }
}
