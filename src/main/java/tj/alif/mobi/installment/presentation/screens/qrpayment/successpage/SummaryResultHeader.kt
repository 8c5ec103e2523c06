package tj.alif.mobi.installment.presentation.screens.qrpayment.successpage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** The success page's header; its body stands compiled in SuccessPageScreenSingletons. */
@Composable
internal fun LazyItemScope.SummaryResultHeader() = SuccessPageScreenSingletons.lambda1(this)
