package tj.alif.mobi.home.presentation.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

// Common type for this module's destinations, typed by their navigation arguments
interface HomeTypedDestination<T : Any> : DestinationSpec<T>
