/*
 * Draws the header of the payment screen as a composable function object: a medium top app bar
 * with the shop's legal name and a back button, plus a shop logo placed in the bottom-end corner
 * while the bar is expanded. The caller supplies the scroll behavior, the collapsed flag and the
 * UI state as Compose State objects. Reading their value inside invoke subscribes this composition
 * to them, so a change in either state recomposes the header. The back button is the only action,
 * and it calls navigateUp on the injected navigator.
 */
package tj.alif.mobi.showqr.presentation.screens.bml

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.showqr.R
import tj.alif.mobi.showqr.presentation.uiState.BmlUiState

/**
 * Создаёт экземпляр BmlPayScreenBody
 *
 * @param scrollBehavior Поведение прокрутки для верхней панели
 * @param isCollapsed Состояние сворачивания панели
 * @param uiState Состояние интерфейса
 * @param navigator Навигатор для управления переходами
 */
internal class BmlPayScreenBody(
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val isCollapsed: State<Boolean>,
    private val uiState: State<BmlUiState>,
    private val navigator: DestinationsNavigator
) : @Composable (() -> Unit) {
    /**
     * Both bar colours are the theme background, so the bar keeps one colour whether or not
     * content is scrolled under it. When noBillingPayload is null, the title still renders as a
     * Text holding an empty string, fixed at 300 dp wide.
     */
    @Composable
    override fun invoke() {
        // Настройка цветов верхней панели
        val topAppBarColors = TopAppBarDefaults.mediumTopAppBarColors(
            containerColor = AlifTheme.colors.background,
            scrolledContainerColor = AlifTheme.colors.background
        )
        
        // Основной контейнер
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .background(AlifTheme.colors.background)
        ) {
            // Верхняя панель
            MediumTopAppBar(
                title = {
                    // Название магазина
                    val legalName = uiState.value.noBillingPayload?.legalName ?: ""
                    Text(
                        text = legalName,
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.title1,
                        modifier = Modifier.width(300.dp)
                    )
                },
                navigationIcon = {
                    // Кнопка назад
                    IconButton(
                        onClick = { navigator.navigateUp() }
                    ) {
                        // Color.Unspecified draws the drawable in its own colours instead of
                        // tinting it with the button's content colour.
                        Icon(
                            modifier = Modifier.size(24.dp),
                            painter = painterResource(id = R.drawable.alif_ic_back),
                            contentDescription = "Back",
                            tint = Color.Unspecified
                        )
                    }
                },
                colors = topAppBarColors,
                scrollBehavior = scrollBehavior
            )
            
            // Логотип магазина
            if (!isCollapsed.value) {
                // matchParentSize makes this box exactly as large as the outer Box, which the app
                // bar sizes, without taking part in that measurement. With BottomEnd alignment and
                // 20 dp of horizontal padding, the logo sits at the bottom end of the bar's area.
                // The whole box leaves the composition once isCollapsed becomes true.
                Box(
                    contentAlignment = Alignment.BottomEnd,
                    modifier = Modifier
                        .matchParentSize()
                        .padding(horizontal = 20.dp)
                ) {
                    // Coil loads the logo from noBillingPayload.pic. While the request is loading,
                    // the shop-place icon is shown at the same 70 dp size, so the layout does not
                    // shift when the image arrives.
                    SubcomposeAsyncImage(
                        model = ImageRequest
                            .Builder(LocalContext.current)
                            .data(uiState.value.noBillingPayload?.pic)
                            .build(),
                        contentDescription = null,
                        loading = {
                            Icon(
                                modifier = Modifier.size(70.dp),
                                painter = painterResource(id = R.drawable.alif_ic_shop_place),
                                contentDescription = "",
                                tint = Color.Unspecified
                            )
                        },
                        modifier = Modifier.size(70.dp)
                    )
                }
            }
        }
    }
}
