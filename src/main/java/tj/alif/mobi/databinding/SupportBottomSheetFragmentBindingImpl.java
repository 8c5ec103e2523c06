/*
 * Builds the support bottom sheet binding by finding the root LinearLayout and the three text
 * views in one pass over the inflated tree. The public constructor runs mapBindings with the
 * static id table, and the private one casts the resulting array into the inherited fields, tags
 * the root and calls invalidateAll. A single dirty flag drives rebinding. Because the layout has
 * no variables or observed fields, executeBindings only clears that flag.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import tj.alif.mobi.R.ViewIds;

public class SupportBottomSheetFragmentBindingImpl extends SupportBottomSheetFragmentBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its index in the bindings array; index 0 is kept for the root, so the ids
   * fill indexes 1 to 3.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.call, 1);
    sViewsWithIds.put(ViewIds.writeTelegram, 2);
    sViewsWithIds.put(ViewIds.writeChat, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public SupportBottomSheetFragmentBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Asks for 4 slots: the root at 0, then call, writeTelegram and writeChat at 1, 2 and 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SupportBottomSheetFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Registers zero local observable fields, then hands slots 1, 3 and 2 to call, writeChat and
    // writeTelegram, following the parent's parameter order rather than slot order.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view, where the
    // library can later look it up.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Narrows the all-ones starting flag to 0x1 and requests a rebind, so hasPendingBindings
    // reports true until executeBindings runs.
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
