/*
 * A destination spec whose navigation arguments are typed as T.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

interface HistoryTypedDestination<T> : DestinationSpec<T>
