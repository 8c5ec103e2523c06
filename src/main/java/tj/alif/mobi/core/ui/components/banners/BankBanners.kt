/*
 * Draws one bank banner as a tappable rounded card 115dp tall. The banner's type chooses both its
 * gradient background and its illustration. The title and description sit in a fixed-width column
 * on the left. A weighted spacer pushes the illustration to the right end. A tap reports the
 * type's name to the caller.
 */
package tj.alif.mobi.core.ui.components.banners

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.bank.BankBannerModel
import tj.alif.mobi.core.model.bank.BankBannerType
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The Card overload with onClick is experimental in Material, which is why the opt-in is needed.
 * The click passes banner.type.name, so callers compare against the enum constant's name string,
 * not the enum value.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BankBannerItem(
    banner: BankBannerModel,
    onClick: (type: String) -> Unit
) {
    val bannerShape = RoundedCornerShape(16.dp)
    Card(
        onClick = {
            onClick(banner.type.name)
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(115.dp),
        shape = bannerShape
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = when(banner.type) {
                        BankBannerType.TIPS -> {
                            Brush.linearGradient(
                                listOf(
                                    Color(0xFF02A963),
                                    Color(0xFF31604C)
                                )
                            )
                        }

                        BankBannerType.DEPOSITS -> {
                            Brush.linearGradient(
                                listOf(
                                    Color(0xFF117DB9),
                                    Color(0xFF71CDFF)
                                )
                            )
                        }

                        BankBannerType.VISA_ALIF -> {
                            Brush.linearGradient(
                                listOf(
                                    Color(0xFFCD8755),
                                    Color(0xFFEFC75B)
                                )
                            )
                        }

                        else -> {
                            Brush.linearGradient(
                                listOf(
                                    Color(0xFFCD8755),
                                    Color(0xFFEFC75B)
                                )
                            )
                        }
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 20.dp, end = 15.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier
                        .width(160.dp)
                        .padding(top = 20.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = banner.title,
                        color = AlifTheme.colors.former,
                        style = AlifTheme.typography.body1
                    )
                    // A Spacer has no size of its own, so its 5dp top padding becomes a 5dp gap
                    // between the title and the description.
                    Spacer(
                        modifier = Modifier.padding(
                            top = 5.dp
                        )
                    )
                    Text(
                        text = banner.description,
                        color = AlifTheme.colors.former,
                        style = AlifTheme.typography.tiny2
                    )
                }

                // With weight 1, this spacer takes all the width left after the 160dp column and
                // the image. That pushes the image against the 15dp end padding.
                Spacer(modifier = Modifier.weight(1f))

                // Filling the full height and aligning to the bottom pins the image to the card's
                // bottom edge, even though the outer Row aligns to the top.
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom
                ) {
                    Image(
                        painter = when(banner.type) {
                            BankBannerType.TIPS -> painterResource(R.drawable.ic_bank_banner_tips)
                            BankBannerType.DEPOSITS -> painterResource(R.drawable.ic_bank_banner_deposit)
                            BankBannerType.VISA_ALIF -> painterResource(R.drawable.ic_bank_banner_visa)
                            else -> painterResource(R.drawable.ic_bank_banner_visa)
                        },
                        contentDescription = ""
                    )
                }
            }
        }
    }
}
