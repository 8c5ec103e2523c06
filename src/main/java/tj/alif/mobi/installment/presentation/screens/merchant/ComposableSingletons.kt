/*
 * Holds fixed composable lambdas for the merchant home, detail and item screens, grouped into one
 * nested object per screen. They cover the back and search icons tinted basic500, a shimmer
 * placeholder for grid cells, a not-found empty state, loading content for async images, and a
 * "show all address" label. Each lambda is a val, so it is built once and the same instance is
 * reused on every read. Where a lambda takes a parameter, such as the grid index or the image
 * Loading state, it ignores it and draws fixed content.
 */
package tj.alif.mobi.installment.presentation.screens.merchant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import tj.alif.mobi.R
import tj.alif.mobi.components.ShimmerAnimation
import tj.alif.mobi.components.ShimmerEffectType
import tj.alif.mobi.components.ShowLoading
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.screens.InstallmentEmptyScreen

/**
 * Keeps no state and needs no setup, so callers can read these lambdas in any order.
 */
object ComposableSingletons {
  // MerchantHomeScreen.kt

  object MerchantHomeScreenKt {
    // Lambda-1
    internal val lambda_1: @Composable () -> Unit = {
      Icon(
        Icons.Filled.ArrowBack,
        contentDescription = "Arrow Back",
        tint = AlifTheme.colors.basic500,
      )
    }

    // Lambda-2
    internal val lambda_2: @Composable () -> Unit = {
      Icon(Icons.Filled.Search, tint = AlifTheme.colors.basic500, contentDescription = "Search Icon")
    }

    // Lambda-3
    internal val lambda_3: @Composable LazyGridItemScope.(Int) -> Unit = {
      Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // The Int index is never read, so every placeholder cell draws the same square shimmer
        // with value 72f inside 16dp horizontal padding.
        ShimmerAnimation(ShimmerEffectType.SQUARE, 72f)
      }
    }

    // Lambda-4
    internal val lambda_4: @Composable LazyGridItemScope.() -> Unit = {
      Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // Fills the cell's full width and height and centres horizontally, so the not-found
        // message sits in the middle of the grid area rather than at its start.
        InstallmentEmptyScreen(stringResource(R.string.nasia_store_not_found))
      }
    }
  }

  // MerchantDetailScreen.kt

  object MerchantDetailScreenKt {
    // Lambda-1
    internal val lambda_1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
      ShowLoading()
    }

    // Lambda-2
    internal val lambda_2: @Composable RowScope.() -> Unit = {
      Text(
        modifier = Modifier.padding(10.dp),
        text = stringResource(R.string.show_all_address),
        color = AlifTheme.colors.primary500,
        style = AlifTheme.typography.body1,
      )
    }
  }

  // MerchantItem.kt

  object MerchantItemKt {
    // Lambda-1
    internal val lambda_1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
      Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // The Loading state argument is ignored, so any image still loading shows a circle shimmer
        // with value 150f at the top-start of a full-size column.
        ShimmerAnimation(ShimmerEffectType.CIRCLE, 150f)
      }
    }
  }
}
