/*
 * Handles a top-cashback response. On success it inserts a cashback section into the home list and
 * refreshes the adapter. Whatever the response, it tells the parent two seconds later that this
 * fragment's UI has rendered.
 */
package tj.alif.mobi.home.ui.home

import android.os.Handler
import android.os.Looper
import tj.alif.mobi.R
import tj.alif.mobi.core.model.appdata.HomeModel
import tj.alif.mobi.core.model.appdata.HomeRecyclerViewType
import tj.alif.mobi.core.model.cashback.TopCashBackModel
import tj.alif.mobi.utils.FragmentsEnum
import tj.alif.mobi.utils.OnFragmentsUisRenderedListener
import tj.alif.mobi.utils.addItem

class TopCashBackLambda(
    private val sectionModelArrayList : ArrayList<HomeModel>,
    private val fragment: AppDataFragment
) : (TopCashBackModel) -> Unit {

    override fun invoke(model: TopCashBackModel) {
        // A code other than 200, or a null payload, skips the section but still schedules the
        // render callback below.
        if(model.code == 200 && model.payload != null) {
            sectionModelArrayList.addItem(
                position = 6,
                item = HomeModel(
                    fragment.getString(R.string.menu_cashbacks),
                    fragment.getString(R.string.all_cashbacks),
                    HomeRecyclerViewType.TOP_CASHBACK,
                    model.payload!!.sortedBy { it.mainCategoryOrder }.toMutableList()
                )
            )
            // The whole list is redrawn, because the adapter is not told which position changed.
            fragment.sectionAdapter.notifyDataSetChanged()
        }

        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.postDelayed({
            // The parent is read when the delayed task runs, not when it is posted. A parent that
            // is not an OnFragmentsUisRenderedListener gets no call.
            if (fragment.parentFragment is OnFragmentsUisRenderedListener) {
                (fragment.parentFragment as OnFragmentsUisRenderedListener).onFragmentsUisRendered(
                    FragmentsEnum.APP_DATA_FRAGMENT, true
                )
            }
        }, 2000)
    }
}
