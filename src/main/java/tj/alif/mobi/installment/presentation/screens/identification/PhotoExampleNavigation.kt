/*
 * A zero-argument callback that, when invoked, first sends the PHOTO_EXAMPLE analytics event with
 * the value "true" and then navigates to the nasiyaDocumentsPreview route by its enum name.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import androidx.navigation.NavController
import tj.alif.mobi.core.model.enums.SectionName
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper

internal class PhotoExampleNavigation(
    private val navController: NavController
) : () -> Unit by {
    MixPanelHelper.sendSingleEvent(MixPanelEvents.PHOTO_EXAMPLE.value, "true")
    navController.navigate(SectionName.nasiyaDocumentsPreview.name)
}
