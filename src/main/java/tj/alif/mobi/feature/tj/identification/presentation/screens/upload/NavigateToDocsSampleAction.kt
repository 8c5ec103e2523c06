/*
 * A no-argument callback that opens the docsSample route, passing the view model's isOldPassport
 * value at call time as a query argument, e.g. docsSample?isOldPassport=true.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.upload

import androidx.navigation.NavController
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocsViewModel

private class NavigateToDocsSampleAction(
    private val localNavController: NavController,
    private val viewModel: SendIdentificationDocsViewModel
) : () -> Unit {
    override fun invoke() {
        localNavController.navigate("docsSample?isOldPassport=${viewModel.isOldPassport}")
    }
}
