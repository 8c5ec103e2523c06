/*
 * Forwards each list of main screen items it receives, null included, to the fragment's
 * updateAppDataBodies, for use as a one-argument callback.
 */
package tj.alif.mobi.home.ui.home

import tj.alif.mobi.core.model.appdata.MainScreenItem

internal class AppDataBodiesUpdater(
    private val fragment: AppDataFragment
) : Function1<List<MainScreenItem>?, Unit> {

    override fun invoke(it: List<MainScreenItem>?) {
        fragment.updateAppDataBodies(it)
    }
}
