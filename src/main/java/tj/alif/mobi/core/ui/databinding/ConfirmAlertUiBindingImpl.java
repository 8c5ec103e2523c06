/*
 * Concrete binding for confirm_alert_ui. It maps the root and four text views by id, passes them
 * to the base class, and tracks pending work in a dirty-flag word guarded by the instance lock.
 * The root is held as the base class's rootLayout field, so no separate root field is kept.
 */
package tj.alif.mobi.core.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import tj.alif.mobi.core.ui.R;

public class ConfirmAlertUiBindingImpl extends ConfirmAlertUiBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids 1 to 4 plus the root at index 0 give the size of 5 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.message, 2);
    sViewsWithIds.put(R.id.confirm, 3);
    sViewsWithIds.put(R.id.cancel, 4);
  }

  public ConfirmAlertUiBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ConfirmAlertUiBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the id table. cancel is bindings[4], title is bindings[1], and rootLayout
    // is the root at bindings[0].
    super(bindingComponent, root, 0
      , (TextView) bindings[4]
      , (TextView) bindings[3]
      , (TextView) bindings[2]
      , (ConstraintLayout) bindings[0]
      , (TextView) bindings[1]
    );
    // rootLayout is set by the superclass constructor, so its tag can only be cleared after super
    // returns.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 alone marks the pending rebind.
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
    // No variables are declared, so every id returns false.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With no values to push into views, only the flag is cleared.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
