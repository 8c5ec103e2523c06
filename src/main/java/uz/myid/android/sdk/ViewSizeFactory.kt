package uz.myid.android.sdk

/** The overlay's size that FaceDetectorAnalyzer maps a face's box onto (null while it is not laid out). */
internal data class ViewSizeHolder(val width: Int?, val height: Int?)

internal class ViewSizeFactory(private val analyzer: FaceDetectorAnalyzer) : () -> ViewSizeHolder {
    override fun invoke(): ViewSizeHolder = analyzer.graphicView.run {
        ViewSizeHolder(width.takeIf { it > 0 }, height.takeIf { it > 0 })
    }
}
