/*
 * Builds the theme bottom sheet binding from the inflated tree. The root ConstraintLayout at slot
 * 0 fills the inherited languageBottomSheet field instead of a private field, and six ids fill
 * slots 1 to 6. After the casts, the constructor clears the root tag, attaches this binding to the
 * root and marks it dirty. executeBindings only resets the dirty flag, because the layout declares
 * no variables.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import tj.alif.mobi.R.ViewIds;

public class ThemeBottomSheetBindingImpl extends ThemeBottomSheetBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The rows and their icons take alternating slots: llAuto 1, isAuto 2, llNight 3, isNight 4,
    // llDay 5, isDay 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.llAuto, 1);
    sViewsWithIds.put(ViewIds.isAuto, 2);
    sViewsWithIds.put(ViewIds.llNight, 3);
    sViewsWithIds.put(ViewIds.isNight, 4);
    sViewsWithIds.put(ViewIds.llDay, 5);
    sViewsWithIds.put(ViewIds.isDay, 6);
  }

  public ThemeBottomSheetBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Uses 7 slots: the root plus the six listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ThemeBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, goes to languageBottomSheet; for example, isDay at slot 6 is the second
    // argument and llDay at slot 5 the sixth.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[3]
      );
    // The root tag is cleared through the public field, since that field holds the root view.
    this.languageBottomSheet.setTag(null);
    setRootTag(root);
    // Moves the flag from all bits set to 0x1 and requests a rebind.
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
    // Reads the flag under the lock so a concurrent invalidateAll or executeBindings cannot be
    // seen half-way.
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
