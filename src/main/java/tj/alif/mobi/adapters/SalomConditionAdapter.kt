/*
 * Shows installment conditions as a selectable RecyclerView list, each row with a duration and a
 * month or day unit. The adapter keeps the selected position and the position of the first enabled
 * condition. That first enabled condition starts out selected and is reported to itemClickListener
 * from binding until the user selects another. A tap on an enabled row moves the selection and
 * rebinds all rows to restyle them. Every tap, on an enabled row or not, is passed to
 * itemClickListener.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.R
import tj.alif.mobi.core.model.installment.ConditionMain
import tj.alif.mobi.databinding.SalomConditionListBinding

class SalomConditionAdapter(
    private var context: Context,
    private var width: Int,
    private var list: List<ConditionMain>,
    private var itemClickListener: (ConditionMain) -> Unit
) :
    RecyclerView.Adapter<SalomConditionAdapter.SalomCondionHolder>() {
    /**
     * This is -1 when no condition is enabled, which leaves no row highlighted and skips the
     * automatic report.
     */
    private var firstEnabledCondition: Int
    private var selectedItem: Int

    init {
        firstEnabledCondition = list.indexOfFirst { it.isEnabled }
        selectedItem = firstEnabledCondition
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SalomCondionHolder, position: Int) {
        if (list.isNotEmpty()) {
            val condition = list[position]
            holder.setBinding(condition)
            // Any durationType other than in_months is shown with the days label.
            val durationType = if (condition.durationType == "in_months")
                context.getString(R.string.salom_conditions_in_month_short)
            else
                context.getString(R.string.salom_conditions_in_days)

            // The selected row uses the platform bold typeface, and other rows use the app's bold
            // font.
            holder.salomConditionListBinding.duration.typeface =
                if (selectedItem == position) Typeface.DEFAULT_BOLD else ResourcesCompat.getFont(
                    context, R.font.als_hauss_bold
                )

            holder.salomConditionListBinding.conditonItem.background =
                if (selectedItem == position)
                    ContextCompat.getDrawable(context, R.drawable.background_card)
                else ContextCompat.getDrawable(context, R.drawable.background_pale_6dp)

            holder.salomConditionListBinding.duration.text = condition.duration.toString()
            holder.salomConditionListBinding.durationType.text = durationType

            // Disabled rows are greyed out. Enabled rows get back the colors the layout had when
            // the holder was created, since a recycled holder may still carry the grey.
            if (!condition.isEnabled) {
                holder.salomConditionListBinding.duration.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.Basic200
                    )
                )
                holder.salomConditionListBinding.durationType.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.Basic200
                    )
                )
            } else {
                holder.salomConditionListBinding.duration.setTextColor(holder.durationColors)
                holder.salomConditionListBinding.durationType.setTextColor(holder.durationTypeColors)
            }
            // Runs on every bind of any row while the selection is still the first enabled
            // condition, so the listener can receive the same default condition several times.
            if (selectedItem == firstEnabledCondition && selectedItem != -1) {
                itemClickListener(list[firstEnabledCondition])
            }
            holder.itemView.setOnClickListener {
                if (condition.isEnabled) {
                    // notifyDataSetChanged rebinds all rows so the old selection loses its card
                    // background. From then on the default report above stops, unless the first
                    // enabled row itself was tapped.
                    selectedItem = position
                    notifyDataSetChanged()
                }
                // Disabled conditions are still reported, although they cannot become selected.
                itemClickListener(condition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalomCondionHolder {
        val binding = SalomConditionListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SalomCondionHolder(binding)
    }

    class SalomCondionHolder(val salomConditionListBinding: SalomConditionListBinding) :
        RecyclerView.ViewHolder(salomConditionListBinding.root) {
        /**
         * Captured once from the freshly inflated layout, before any grey is applied, so they hold
         * the original colors.
         */
        val durationColors = salomConditionListBinding.duration.textColors
        val durationTypeColors = salomConditionListBinding.durationType.textColors

        fun setBinding(conditionMain: ConditionMain) {
            // 4 is the generated data binding id of the layout's condition variable
            salomConditionListBinding.setVariable(4, conditionMain)
            salomConditionListBinding.executePendingBindings()
        }
    }
}
