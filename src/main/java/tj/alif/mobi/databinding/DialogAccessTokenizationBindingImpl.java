/*
 * Builds the access tokenization dialog binding by mapping the inflated tree into a five-slot
 * array. Slot 0 is the root, kept in mboundView0, and slots 1 to 4 come from the id table. No
 * variables or observed fields are bound, so invalidateAll sets the single dirty bit 0x1,
 * hasPendingBindings reports it, and executeBindings only clears it.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class DialogAccessTokenizationBindingImpl extends DialogAccessTokenizationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The constructor reads slots 3 and 4 for the cancel and OK buttons, then slots 1 and 2 for
    // the image and description, matching this table.
    sViewsWithIds.put(R.id.imageView9, 1);
    sViewsWithIds.put(R.id.tokenizationDescTv, 2);
    sViewsWithIds.put(R.id.accessTokenizationDialogCancelTv, 3);
    sViewsWithIds.put(R.id.accessTokenizationDialogOKTv, 4);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public DialogAccessTokenizationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogAccessTokenizationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (Button) bindings[4]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's mapping tag now that the root is held in mboundView0.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // The read is locked because executeBindings clears the same field.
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

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * All bits are set until the constructor's invalidateAll lowers the value to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
