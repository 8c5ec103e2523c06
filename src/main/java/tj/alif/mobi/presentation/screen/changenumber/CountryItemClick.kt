/*
 * Binds one country item to a click handler, so a no-argument callback reports that item when
 * invoked.
 */
package tj.alif.mobi.presentation.screen.changenumber

import tj.alif.mobi.core.model.profile.response.CountriesForChangeNumber

internal class CountryItemClick(
    private val onItemClick: (CountriesForChangeNumber) -> Unit,
    private val item: CountriesForChangeNumber,
) : () -> Unit {
    override fun invoke(): Unit = onItemClick(item)
}
