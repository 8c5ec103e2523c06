/*
 * Holds the root ConstraintLayout and the RecyclerView of the top cash-back layout; it declares no
 * variables and no inflate methods of its own.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCashBackTopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cashBackLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass supplies slot 0 of its bindings array as cashBackLayout and slot 1 as
   * recyclerView.
   */
  public FragmentCashBackTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cashBackLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashBackLayout = cashBackLayout;
    this.recyclerView = recyclerView;
  }
}
