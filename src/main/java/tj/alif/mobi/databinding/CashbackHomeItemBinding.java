/*
 * Declares the three views of a cashback home item for a data-binding object, with the layout
 * itself among them as cashBackLayout; a subclass supplies them through the constructor.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CashbackHomeItemBinding extends ViewDataBinding {
  public final ConstraintLayout cashBackLayout;

  public final TextView cashBackShowMore;

  public final ImageView cashbackItemImage;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, and the three views are stored as given.
   */
  public CashbackHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cashBackLayout, TextView cashBackShowMore, ImageView cashbackItemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashBackLayout = cashBackLayout;
    this.cashBackShowMore = cashBackShowMore;
    this.cashbackItemImage = cashbackItemImage;
  }
}
