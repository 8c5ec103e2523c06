/*
 * Holds typed references to the views of the cashback_main_item layout, so callers reach its
 * title, rate, deadline, round image and center container without looking them up by id. A
 * subclass resolves the concrete views and passes them to the constructor. The static inflate
 * method builds the whole binding from the layout resource in one call.
 */
package tj.alif.mobi.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import tj.alif.mobi.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CashbackMainItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView cashbackItemDeadline;

  @NonNull
  public final CircleImageView cashbackItemImage;

  @NonNull
  public final TextView cashbackItemRate;

  @NonNull
  public final TextView cashbackItemTitle;

  @NonNull
  public final LinearLayout centerInfo;

  /**
   * The views arrive already resolved, and this constructor only stores them. _localFieldCount
   * tells the base class how many observed fields to track, and the subclass passes 0.
   */
  public CashbackMainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cashbackItemDeadline, CircleImageView cashbackItemImage,
      TextView cashbackItemRate, TextView cashbackItemTitle, LinearLayout centerInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashbackItemDeadline = cashbackItemDeadline;
    this.cashbackItemImage = cashbackItemImage;
    this.cashbackItemRate = cashbackItemRate;
    this.cashbackItemTitle = cashbackItemTitle;
    this.centerInfo = centerInfo;
  }

  /**
   * Inflates cashback_main_item into parent's layout parameters; attaches it only when attachToRoot is true.
   */
  @NonNull
  public static CashbackMainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil, so callers never supply
    // one. The result is typed as this abstract class.
    return ViewDataBinding.<CashbackMainItemBinding>inflateInternal(inflater, R.layout.cashback_main_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
