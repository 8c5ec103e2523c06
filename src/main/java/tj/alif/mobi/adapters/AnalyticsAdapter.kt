/*
 * Turns a list of AnalyticsModel entries into RecyclerView rows. onCreateViewHolder inflates an
 * AnalyticsListBinding for each row, and onBindViewHolder fills in the amount, percent, title and
 * an ellipse drawable from the model at that position, then hands the model to the binding itself.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tj.alif.mobi.core.model.history.AnalyticsModel
import tj.alif.mobi.databinding.AnalyticsListBinding
import tj.alif.mobi.utils.Utils

class AnalyticsAdapter(
    private var context: Context,
    private var typesList: List<AnalyticsModel>
) : RecyclerView.Adapter<AnalyticsAdapter.AnalyticsHolder>() {

  override fun getItemCount() = typesList.size

  override fun onBindViewHolder(holder: AnalyticsHolder, position: Int) {
    val model = typesList[position]
    // The decimal point becomes a comma, so an amount of 12.5 shows as "12,5".
    holder.binding.amount.text = model.amount.toString().replace(".", ",")
    holder.binding.percent.text = "${model.percent} %"
    holder.binding.title.text = model.title
      holder.binding.ellipse.setImageDrawable(Utils.setDrawable(context, model.name))
    holder.setBinding(model)
  }

  class AnalyticsHolder(val binding: AnalyticsListBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setBinding(analyticsModel: AnalyticsModel) {
      binding.setVariable(15, analyticsModel)
      // Applies the variable set just above right away instead of on the next frame, so a recycled
      // row never briefly shows the previous model.
      binding.executePendingBindings()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnalyticsHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = AnalyticsListBinding.inflate(inflater, parent, false)
    return AnalyticsHolder(binding)
  }
}
