package tj.alif.mobi.news_notifications.presentation.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

/**
 * Destination spec shared by the notification screens' destinations.
 *
 * @param E the destination's "NavArgs" type
 */
interface NotificationsTypedDestination<E : Any> : DestinationSpec<E>
