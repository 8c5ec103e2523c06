/*
 * Serves as a start screen that only redirects: it serializes a default TransferCategoryArgsModel
 * to JSON with Moshi, then removes itself and navigates to the transfer category route carrying
 * that JSON.
 */
package tj.alif.mobi.transfercategory.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import tj.alif.mobi.core.args.transfer.TransferCategoryArgsModel

@Destination
@Composable
fun StartTransferCategoryScreen(navController: DestinationsNavigator) {

    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    val jsonAdapter = moshi.adapter(TransferCategoryArgsModel::class.java)
    val json = jsonAdapter.toJson(TransferCategoryArgsModel())

    // Keyed on Unit, the effect runs once when the screen enters composition; popping first keeps
    // this screen off the back stack.
    LaunchedEffect(Unit) {
        navController.popBackStack()
        navController.navigate("transfer_category_screen/$json")
    }
}
