/*
 * Builds the wallets dialog binding from an inflated root. The public constructor maps views by id
 * into an array, and the private one casts each slot into the parent's fields, tags the root and
 * schedules a first pass. The layout has no variables or expressions, so a binding pass only
 * clears the dirty bits.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tj.alif.mobi.R;

public class WalletsDialogBindingImpl extends WalletsDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The numbers are slots in the array that mapBindings fills; slot 0 holds the tagged root
    // container, so the two ids take slots 1 and 2.
    sViewsWithIds.put(R.id.backImg, 1);
    sViewsWithIds.put(R.id.walletRecycler, 2);
  }

  public WalletsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private WalletsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (ImageView) bindings[1]
          , (LinearLayout) bindings[0]
          , (RecyclerView) bindings[2]
          );
      // Clearing the tag removes the binding marker that the mapper read, which leaves the view's
      // tag free for other use.
      this.linearLayoutCustomMerchantView.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // 0x1 is the single invalidate-all bit; any nonzero value makes hasPendingBindings
              // report true until executeBindings runs.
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
    // There are no variables in this layout, so the id and value are ignored and true is returned.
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

  /**
   * Starts with all bits set, so the object counts as pending even before the constructor's
   * invalidateAll narrows the flags to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
