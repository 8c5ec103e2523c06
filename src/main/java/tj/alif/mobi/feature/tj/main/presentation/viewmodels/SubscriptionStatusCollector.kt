/*
 * Maps each emitted subscription string onto the view model's subscription status by comparing it
 * with every AvatarType's type string. Any unmatched string falls back to Default. Branches are
 * checked top to bottom, so the first equal type wins.
 */
package tj.alif.mobi.feature.tj.main.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.ui.components.avatars.AvatarType

private class SubscriptionStatusCollector(
	private val viewModel : MainViewModel
) : FlowCollector<String> {
	override suspend fun emit(value : String) {
		when (value) {
			AvatarType.Default.type -> viewModel._subscriptionStatus.value = AvatarType.Default
			AvatarType.VIP.type -> viewModel._subscriptionStatus.value = AvatarType.VIP
			AvatarType.GOLD.type -> viewModel._subscriptionStatus.value = AvatarType.GOLD
			AvatarType.PREMIUM.type ->  viewModel._subscriptionStatus.value = AvatarType.PREMIUM
			else -> viewModel._subscriptionStatus.value = AvatarType.Default
		}
	}
}
