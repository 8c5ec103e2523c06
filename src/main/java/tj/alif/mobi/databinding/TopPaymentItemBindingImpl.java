/*
 * Builds the top payment item binding from the inflated tree. mapBindings fills a 2-slot array:
 * slot 0 is the root CardView, stored as cardView, and slot 1 is the account text view. The
 * constructor then clears the root's tag, stores the binding on the root and marks it dirty.
 * Rebinding only clears the dirty flag, because the layout has no variables.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import tj.alif.mobi.R.ViewIds;

public class TopPaymentItemBindingImpl extends TopPaymentItemBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only account needs an id entry; the root is always slot 0.
    sViewsWithIds.put(ViewIds.account, 1);
  }

  public TopPaymentItemBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private TopPaymentItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[1] becomes account and bindings[0] becomes cardView, matching the parent's
    // parameter order.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      , (androidx.cardview.widget.CardView) bindings[0]
      );
    // The root's tag is cleared through cardView, because that field holds the root view.
    this.cardView.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clears every flag bit, so hasPendingBindings returns false afterwards.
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
