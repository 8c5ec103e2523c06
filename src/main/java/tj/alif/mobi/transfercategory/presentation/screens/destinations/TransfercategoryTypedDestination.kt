package tj.alif.mobi.transfercategory.presentation.screens.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

/**
 * @see DestinationSpec
 */
public interface TransfercategoryTypedDestination<T> : DestinationSpec<T>
