/*
 * Fills RequestPermissionDialogUiBinding's four views from an inflated
 * request_permission_dialog_ui. mapBindings places each view at the slot sViewsWithIds gives its
 * id, and the constructor reorders those slots into the parent's parameters. The binding has no
 * variables and observes no fields. setVariable and onFieldChange therefore always return false,
 * and executeBindings only clears the pending flag that invalidateAll sets.
 */
package tj.alif.mobi.core.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import tj.alif.mobi.core.ui.R;

public class RequestPermissionDialogUiBindingImpl extends RequestPermissionDialogUiBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the LinearLayout root; the four views with ids fill slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgPermission, 1);
    sViewsWithIds.put(R.id.txtPermission, 2);
    sViewsWithIds.put(R.id.btnPermission, 3);
    sViewsWithIds.put(R.id.skip, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public RequestPermissionDialogUiBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 5 covers the root and slots 1 to 4. It has to exceed the largest slot
    // index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RequestPermissionDialogUiBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order: btnPermission 3, imgPermission 1, skip 4,
    // txtPermission 2.
    super(bindingComponent, root, 0
      , (Button) bindings[3]
      , (ImageView) bindings[1]
      , (TextView) bindings[4]
      , (TextView) bindings[2]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag the root carried for mapping, and then setRootTag stores this binding on the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first rebind, so hasPendingBindings is true until
    // that rebind runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag here, and it replaces the field's all-ones starting value.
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
    // No variables are declared, so false tells the caller the id is not handled.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The lock pairs with the one in hasPendingBindings, so a flag set on another thread is seen
      // before it is cleared here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
