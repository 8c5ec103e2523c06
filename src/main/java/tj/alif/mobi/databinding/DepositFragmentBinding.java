package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of R.layout.deposit_fragment, which DepositFragment inflates through
 * DataBindingUtil. Each field is set once in the constructor.
 */
public abstract class DepositFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button addDepositFloatBtn;

  @NonNull
  public final RecyclerView depositListId;

  public DepositFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addDepositFloatBtn, RecyclerView depositListId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDepositFloatBtn = addDepositFloatBtn;
    this.depositListId = depositListId;
  }
}
