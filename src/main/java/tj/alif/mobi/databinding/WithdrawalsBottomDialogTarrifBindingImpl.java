/*
 * Binds the withdrawals tariff dialog layout. Five views with ids and the root are mapped into a
 * six-slot array, the five views are cast into the parent's fields, and the root is kept in a
 * private field. With no variables or expressions, a binding pass only clears the dirty bits.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class WithdrawalsBottomDialogTarrifBindingImpl extends WithdrawalsBottomDialogTarrifBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These are slots 1 to 5 of the map array; slot 0 is the tagged root ConstraintLayout, which
    // is held only in rootLayout.
    sViewsWithIds.put(R.id.ivWithdrawalsIcon, 1);
    sViewsWithIds.put(R.id.tvWithdrawalsTitle, 2);
    sViewsWithIds.put(R.id.tvWithdrawalsDesc, 3);
    sViewsWithIds.put(R.id.btnToIdentScreen, 4);
    sViewsWithIds.put(R.id.btnGotIt, 5);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public WithdrawalsBottomDialogTarrifBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private WithdrawalsBottomDialogTarrifBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts follow the slots above, not the parent's field order: btnGotIt is slot 5,
      // btnToIdentScreen is 4, tvWithdrawalsDesc is 3 and tvWithdrawalsTitle is 2.
      super(bindingComponent, root, 0
          , (AppCompatButton) bindings[5]
          , (AppCompatButton) bindings[4]
          , (ImageView) bindings[1]
          , (TextView) bindings[3]
          , (TextView) bindings[2]
          );
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      setRootTag(root);
      // Narrows the flags from all ones to the single invalidate-all bit and schedules the first
      // pass; once that pass has run, hasPendingBindings returns false.
      invalidateAll();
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
      boolean variableSet = true;
    // No variables exist in this layout, so every id is reported as set and nothing is stored.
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

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
