/*
 * Concrete binding for calendar_day. It maps the layout's views into an array by id, hands the
 * three named views to the base class, and keeps a dirty-flag word guarded by the instance lock.
 * With no variables and no observed fields, binding only clears that flag. The constructor marks
 * it dirty and executeBindings resets it.
 */
package tj.alif.mobi.core.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import tj.alif.mobi.core.ui.R;

public class CalendarDayBindingImpl extends CalendarDayBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Index 0 is kept for the root, so the ids here run from 1 to 3 and mapBindings is asked for
    // an array of 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vHalfLeftBg, 1);
    sViewsWithIds.put(R.id.vHalfRightBg, 2);
    sViewsWithIds.put(R.id.vDayName, 3);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public CalendarDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CalendarDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields. The casts follow the id table; for example, bindings[3] is
    // vDayName because R.id.vDayName maps to 3.
    super(bindingComponent, root, 0
      , (TextView) bindings[3]
      , (View) bindings[1]
      , (View) bindings[2]
    );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's tag after mapping. setRootTag then marks the root as owned by this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, so 0x1L marks the one pending rebind. It replaces the all-ones value
        // the field starts with.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Read under the same lock that invalidateAll and executeBindings use to write, so the answer
    // stays true from construction until executeBindings runs.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so every id is refused with false.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No view values need setting. Clearing the flag is the whole job, and after it
    // hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
