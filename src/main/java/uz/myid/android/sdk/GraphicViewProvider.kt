/*
 * Looks up the face graphic view on the screen each time it is invoked. The result is nullable.
 */
package uz.myid.android.sdk

import uz.myid.android.sdk.presentation.identification.IdentificationScreen
import uz.myid.android.sdk.ui.component.FaceGraphicView

internal class GraphicViewProvider(private val screen: IdentificationScreen) :
  () -> FaceGraphicView? {

  override fun invoke(): FaceGraphicView? = screen.findViewById(R.id.graphicView)
}
