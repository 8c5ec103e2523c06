/*
 * Holds direct references to the twelve views of a bottom sheet that has a recycler list and two
 * price input fields. It declares no bindable variable and no inflate method, so it only exposes
 * views that a subclass resolves and passes in.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FilterBottomsheetLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final RecyclerView filterItemRecyclerView;

  @NonNull
  public final EditText fromPrice;

  @NonNull
  public final View fromPriceView;

  @NonNull
  public final ConstraintLayout priceFilterLayout;

  @NonNull
  public final Button savePrice;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText toPrice;

  @NonNull
  public final TextView toPriceTitle;

  @NonNull
  public final View toPriceView;

  /**
   * Stores each view exactly as it is handed in. The subclass casts the entries of its bindings
   * array and passes them in this parameter order, so reordering the parameters would put views
   * into the wrong fields.
   */
  public FilterBottomsheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4,
      RecyclerView filterItemRecyclerView, EditText fromPrice, View fromPriceView,
      ConstraintLayout priceFilterLayout, Button savePrice, TextView textView53, TextView title,
      EditText toPrice, TextView toPriceTitle, View toPriceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.filterItemRecyclerView = filterItemRecyclerView;
    this.fromPrice = fromPrice;
    this.fromPriceView = fromPriceView;
    this.priceFilterLayout = priceFilterLayout;
    this.savePrice = savePrice;
    this.textView53 = textView53;
    this.title = title;
    this.toPrice = toPrice;
    this.toPriceTitle = toPriceTitle;
    this.toPriceView = toPriceView;
  }
}
