/*
 * OnBoardingScreen's HorizontalPager renders this composable for every page. Pages therefore look
 * the same, and only the caption drawn below the pager changes.
 */
package tj.alif.mobi.myhome.presentation.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R

/** One page of My Home's onboarding pager: the home illustration on a rounded card. */
@Composable
fun MyHomeHeaderPager() {
    // The rounded shape shapes only the background colour and does not clip the image. The fixed
    // 180 dp height keeps every page the same size.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
            .background(AlifTheme.colors.primary400, RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.Center
    ) {
        // A null contentDescription marks the illustration as decorative for accessibility
        // services.
        Image(painter = painterResource(R.drawable.ic_home_illustration), contentDescription = null)
    }
}
