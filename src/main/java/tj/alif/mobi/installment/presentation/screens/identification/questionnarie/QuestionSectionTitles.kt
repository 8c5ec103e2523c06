/*
 * Exposes two questionnaire section titles as LazyItemScope composables. Each one passes its item
 * scope to a prebuilt lambda.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** The questionnaire's section titles; their bodies stand compiled in ComposableSingletonsInstallmentQuestionScreenKt. */
@Composable
internal fun LazyItemScope.MaritalStatusTitle() = ComposableSingletonsInstallmentQuestionScreenKt.lambda_1(this)

@Composable
internal fun LazyItemScope.PreferredLanguageTitle() = ComposableSingletonsInstallmentQuestionScreenKt.lambda_2(this)
