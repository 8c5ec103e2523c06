/*
 * Concrete binding for the deposit_fragment layout. The public constructor has mapBindings collect
 * the root and the two id-tagged views into an array, and the private constructor casts them into
 * the base class fields. The dirty flag starts with all bits set. invalidateAll sets it to 1 and
 * asks for a rebind, and executeBindings only clears it, since no view here takes data.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class DepositFragmentBindingImpl extends DepositFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each number is an array slot the private constructor reads back: slot 1 is cast to Button,
    // slot 2 to RecyclerView, and slot 0 is the root.
    sViewsWithIds.put(R.id.addDepositFloatBtn, 1);
    sViewsWithIds.put(R.id.depositListId, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public DepositFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 3 is the root plus the two registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DepositFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (RecyclerView) bindings[2]
        );

    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Sets the dirty flag so hasPendingBindings reports true until the first executeBindings
    // clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and reports any variable id as accepted.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
