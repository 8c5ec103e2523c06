/*
 * Renders the FAQ card and the support contacts beneath it. It collects the view model's FAQ
 * resource and, only when that resource is a Success, shows a title followed by one FaqItem per
 * payload entry. Every other resource state leaves that area empty. Below the card content, a
 * spacer and SupportSection are always shown, with their callbacks wired to a phone call, the
 * in-app online chat route, and Telegram through SupportFragment helpers.
 */
package tj.alif.mobi.installment.presentation.screens.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController

import tj.alif.mobi.R
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.help.SupportFragment
import tj.alif.mobi.installment.presentation.components.FaqItem
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentMainViewModel

@Composable
fun InstallmentFaqSection(installmentMainViewModel: InstallmentMainViewModel) {
    // collectAsState subscribes for the lifetime of this composition, so each new emission from
    // faqs recomposes the section with the latest resource.
    val faqResource by installmentMainViewModel.faqs.collectAsState()
    // The NavController is looked up from the hosting View. This only works when the composable
    // sits inside a view hierarchy that has a NavController attached; otherwise the lookup throws.
    val navController = LocalView.current.findNavController()
    // The Context is captured here so the support click lambdas can pass it to the SupportFragment
    // call and Telegram helpers.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .padding(16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.surface500),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // apply makes the resource the receiver, so model inside the Success branch refers to the
        // Success instance's own data.
        faqResource.apply {
            when (this) {
                is Resource.Success -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(id = R.string.salom_faq_title),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle1,
                        )
                        // If model or payload is null, the title is still shown but no FAQ rows
                        // follow.
                        model?.payload?.forEach { item ->
                            FaqItem(
                                faq = item
                            )
                        }
                    }
                }
                else -> {}
            }
        }
        // The 16.dp spacer, painted with the background colour, visually separates the FAQ list
        // from the support buttons.
        Spacer(Modifier
            .height(16.dp)
            .background(AlifTheme.colors.background))
        SupportSection(
            onCallClickListener = { SupportFragment.call(context) },
            onChatClickListener = {
                navController.navigate(
                    R.id.action_global_onlineChat
                )
            },
            onTelegramClickListener = {
                SupportFragment.openTelegramChat(context)
            }
        )
    }
}
