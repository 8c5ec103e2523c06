/*
 * Holds references to the two views of the transfer method bottom sheet layout, a title and a
 * RecyclerView list. It declares no variables, so the subclass only wires the views and keeps a
 * pending-pass flag.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TransferMethodBottomsheetBinding extends ViewDataBinding {
  public final RecyclerView bottomSheetRecycleview;

  public final TextView bottomsheetTitle;

  public TransferMethodBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView bottomSheetRecycleview, TextView bottomsheetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetRecycleview = bottomSheetRecycleview;
    this.bottomsheetTitle = bottomsheetTitle;
  }
}
