/*
 * Holds eight composable lambdas for the credits main screen, all created once in the init block.
 * Each lambda draws a screen or a benefit row from fixed arguments. Each is wrapped by
 * composableLambdaInstance with an integer group key and false for tracking, so callers can reuse
 * one instance instead of building a new lambda on every composition. The fields are lateinit, but
 * the init block assigns every one of them, so reading any of them after the object loads does not
 * throw.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.salom.R

// Shared composable lambdas used by CreditsMainScreen, keyed for Compose recomposition.
@OptIn(ExperimentalMaterial3Api::class)
object `ComposableSingletons$CreditsMainScreenKt` {
  internal lateinit var lambda_1: @Composable () -> Unit

  internal lateinit var lambda_2: @Composable () -> Unit

  /**
   * Takes a SliderState, but the lambda assigned to it ignores that argument, so its output never
   * changes with the slider.
   */
  internal lateinit var lambda_3: @Composable (SliderState) -> Unit

  internal lateinit var lambda_4: @Composable (SliderState) -> Unit

  internal lateinit var lambda_5: @Composable () -> Unit

  internal lateinit var lambda_6: @Composable () -> Unit

  internal lateinit var lambda_7: @Composable () -> Unit

  internal lateinit var lambda_8: @Composable () -> Unit

  init {
    // Draws CreditsMainScreen with viewModel set to null, so this instance supplies no view model.
    lambda_1 = composableLambdaInstance(1839857877, false,
        @Composable { -> CreditsMainScreen(viewModel = null) }) as (@Composable () -> Unit)

    lambda_2 = composableLambdaInstance(184710570, false,
        @Composable { ->
      MainTopAppBar(topAppBarData = AlifCreditsTopAppBarData(showTopbar = false))
    }) as (@Composable () -> Unit)

    // lambda_3 and lambda_4 draw the same hard-coded texts, and only their keys differ, so Compose
    // treats them as separate groups.
    lambda_3 = composableLambdaInstance(1360903848, false, @Composable { _: SliderState ->
      LimitBenefitItem("Покупки в рассрочку с помощью QR",
          "Покупайте в рассрочку всего за пару кликов приложением Alif mobi")
    }) as (@Composable (SliderState) -> Unit)

    lambda_4 = composableLambdaInstance(25530119, false, @Composable { _: SliderState ->
      LimitBenefitItem("Покупки в рассрочку с помощью QR",
          "Покупайте в рассрочку всего за пару кликов приложением Alif mobi")
    }) as (@Composable (SliderState) -> Unit)

    lambda_5 = composableLambdaInstance(1891119130, false,
        @Composable {  ->
      FakeCreditBankLimitContedt("Покупки в рассрочку с помощью QR",
          "Покупайте в рассрочку всего за пару кликов приложением Alif mobi")
    }) as (@Composable () -> Unit)

    lambda_6 = composableLambdaInstance(-2134282726, false,
        @Composable {  -> AlifFakeCreditScreen(modifier = null) }) as (@Composable () -> Unit)

    // Unlike the other benefit rows, this one reads its title and text through stringResource, so
    // they follow the device locale.
    lambda_7 = composableLambdaInstance(-63762287, false,
        @Composable {  ->
      LimitBenefitItem(stringResource(R.string.cashback_limit),
          stringResource(R.string.paying_in_installments_with_qr_code_of_alif_app))
    }) as (@Composable () -> Unit)

    lambda_8 = composableLambdaInstance(1175862516, false, @Composable {  ->
      LimitBenefitItem("Покупки в рассрочку с помощью QR",
          "Покупайте в рассрочку всего за пару кликов приложением alif mobi")
    }) as (@Composable () -> Unit)
  }
}
