/*
 * Concrete binding for delete_alert_ui. It maps the root and four text views by id and gives them
 * to the base class. Pending work is tracked in a dirty-flag word under the instance lock. The
 * root is held as rootLayout, so no separate root field is kept.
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

public class DeleteAlertUiBindingImpl extends DeleteAlertUiBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The id table matches the confirm alert's: ids 1 to 4 plus the root at 0 give the array size
    // of 5 below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.message, 2);
    sViewsWithIds.put(R.id.confirm, 3);
    sViewsWithIds.put(R.id.cancel, 4);
  }

  public DeleteAlertUiBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DeleteAlertUiBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, R.id.cancel maps to 4, so bindings[4] becomes cancel, while bindings[0], the
    // root, becomes rootLayout.
    super(bindingComponent, root, 0
      , (TextView) bindings[4]
      , (TextView) bindings[3]
      , (TextView) bindings[2]
      , (ConstraintLayout) bindings[0]
      , (TextView) bindings[1]
    );
    // This runs after super, because rootLayout is only assigned inside the superclass
    // constructor.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used to mark a pending rebind.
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
    // Only resets the flag, which makes hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
