/*
 * A callback built by delegating to a lambda: each invocation records the PHOTO_EXAMPLE event,
 * then navigates to the route named by SectionName.nasiyaDocumentsPreview.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import androidx.navigation.NavController
import tj.alif.mobi.core.model.enums.SectionName
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper

internal class PhotoExampleNavigationAlt(
    private val navController: NavController
) : () -> Unit by {
    MixPanelHelper.sendSingleEvent(MixPanelEvents.PHOTO_EXAMPLE.value, "true")
    navController.navigate(SectionName.nasiyaDocumentsPreview.name)
}
