/*
 * Abstract holder for a placeholder version of the card layout: it keeps typed references to five
 * views and has no bindable variable, so no data drives it. Unlike in the full card holder, its
 * constraintLayout4 is typed as a plain View.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardHolderSceletonBinding extends ViewDataBinding {
  @NonNull public final View constraintLayout4;
  @NonNull public final ConstraintLayout constraintLayout5;
  @NonNull public final TextView txtCardBalance;
  @NonNull public final TextView txtCardType;
  @NonNull public final TextView txtMaskedNumber;

  /**
   * Only stores the views supplied by the concrete subclass after it has mapped the layout.
   */
  public CardHolderSceletonBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final View constraintLayout4,
      final ConstraintLayout constraintLayout5, final TextView txtCardBalance,
      final TextView txtCardType, final TextView txtMaskedNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.txtCardBalance = txtCardBalance;
    this.txtCardType = txtCardType;
    this.txtMaskedNumber = txtMaskedNumber;
  }

}
