/*
 * Builds the tips success binding from the inflated tree. mapBindings fills a 5-slot array using
 * the id table, with the root at slot 0 feeding clRoot. The private constructor casts the array
 * into the parent's fields, clears the root's tag, stores this binding on the root and marks it
 * dirty. With no variables or observables, a rebind only clears the dirty flag.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import tj.alif.mobi.R.ViewIds;

public class TipsSuccessFragmentBindingImpl extends TipsSuccessFragmentBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Gives the four child ids slots 1 to 4; slot 0 belongs to the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.ivIcon, 1);
    sViewsWithIds.put(ViewIds.tvPaymentTitle, 2);
    sViewsWithIds.put(ViewIds.tvPaymentDate, 3);
    sViewsWithIds.put(ViewIds.btnGoToMain, 4);
  }

  public TipsSuccessFragmentBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // 5 slots: the root plus ivIcon, tvPaymentTitle, tvPaymentDate and btnGoToMain.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private TipsSuccessFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order and argument order differ: btnGoToMain from slot 4 comes first, tvPaymentDate is
    // slot 3, and tvPaymentTitle is slot 2.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    // Clears the root's tag through clRoot, which holds the root view, before the binding is
    // stored on it.
    this.clRoot.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 so hasPendingBindings is true until the scheduled executeBindings
    // clears it.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id, even though no variable is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
