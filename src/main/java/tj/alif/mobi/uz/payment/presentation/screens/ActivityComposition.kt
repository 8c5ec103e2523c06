package tj.alif.mobi.uz.payment.presentation.screens

import androidx.compose.runtime.Composable
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/** The payment screens' Lottie animations, each read from the app's assets under a folder. */
enum class ActivityComposition(private val file: String) {
    CASH_BACK_BANNER_LOADING("cash_back_banner_loading.json");

    /** The animation in assets/[folder]/, or null while it loads or when the asset is absent. */
    @Composable
    fun loadLottie(folder: String): LottieComposition? =
        rememberLottieComposition(LottieCompositionSpec.Asset("$folder/$file")).value
}
