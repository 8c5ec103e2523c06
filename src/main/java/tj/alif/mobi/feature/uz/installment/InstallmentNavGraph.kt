/*
 * Registers the installment feature's destinations as one Compose Destinations graph. The graph is
 * made of a fixed route string, the main installment screen as its starting point, and a table
 * that maps each route string to its destination spec. The library reads these three members to
 * build and resolve the graph. Route and startRoute are recomputed by getters on each read. The
 * table is built once, when the object is first initialized.
 */
package tj.alif.mobi.feature.uz.installment

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

import tj.alif.mobi.feature.uz.installment.destinations.ActivityAreaBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.destinations.ActivityAreaFileUploadScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.AddCardInstallmentScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.AddContactScreenBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.destinations.ApplicationScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.CardScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.ContactPermissionBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.destinations.CreditDetailScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.CreditScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.CustomPassportScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.FAQScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.FileSelectBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.destinations.FilterBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.destinations.FormScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.IdentificationSuccessScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.InstallmentMainScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.InstallmentMyIdDialogDestination
import tj.alif.mobi.feature.uz.installment.destinations.InstallmentOtpScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.InstallmentTypedDestination
import tj.alif.mobi.feature.uz.installment.destinations.MerchantAddressBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.destinations.MerchantDetailScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.MerchantScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.MyIdErrorBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.destinations.NewsBannerBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.destinations.PenaltyScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.PreviewOfUploadingFileDestination
import tj.alif.mobi.feature.uz.installment.destinations.ShariaDialogDestination
import tj.alif.mobi.feature.uz.installment.destinations.ShowImageBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.destinations.UploadFilesScreenDestination

/**
 * A Kotlin object, so every reference to the graph uses the same single instance and the same
 * table.
 */
object InstallmentNavGraph : NavGraphSpec {
    /**
     * The getter returns a constant, so each read yields the same text. This route names the graph
     * as a whole, separate from the routes of the destinations it holds.
     */
    override val route: String
        get() = "installment"

    /**
     * Entry point when the graph is opened. It is also the first item in the table below, so a
     * lookup by its route finds it.
     */
    override val startRoute: Route get() = InstallmentMainScreenDestination

    /**
     * associateBy keys each destination by its own route. If two destinations ever shared a route,
     * the later one in the list would replace the earlier, leaving only one entry. Apart from such
     * collisions, list order has no effect on lookup. The list is typed to
     * InstallmentTypedDestination, so only this feature's typed destinations fit, and they are
     * widened to DestinationSpec in the map.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf<InstallmentTypedDestination<*>>(
        InstallmentMainScreenDestination,
        ContactPermissionBottomSheetDestination,
        InstallmentMyIdDialogDestination,
        MyIdErrorBottomSheetDestination,
        NewsBannerBottomSheetDestination,
        ShariaDialogDestination,
        AddCardInstallmentScreenDestination,
        CardScreenDestination,
        InstallmentOtpScreenDestination,
        ApplicationScreenDestination,
        CreditDetailScreenDestination,
        CreditScreenDestination,
        PenaltyScreenDestination,
        FAQScreenDestination,
        FilterBottomSheetDestination,
        MerchantAddressBottomSheetDestination,
        MerchantDetailScreenDestination,
        MerchantScreenDestination,
        ActivityAreaBottomSheetDestination,
        AddContactScreenBottomSheetDestination,
        CustomPassportScreenDestination,
        FormScreenDestination,
        IdentificationSuccessScreenDestination,
        ActivityAreaFileUploadScreenDestination,
        FileSelectBottomSheetDestination,
        ShowImageBottomSheetDestination,
        PreviewOfUploadingFileDestination,
        UploadFilesScreenDestination
    ).associateBy { it.route }
}
