/*
 * Concrete binding for dialog_crop_image_ui. It maps the ConstraintLayout root and three named
 * views by id, then passes the named views to the base class. Pending work is kept in one
 * dirty-flag word under the instance lock. Since no variables or observed fields exist,
 * executeBindings only clears the flag the constructor set.
 */
package tj.alif.mobi.core.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.theartofdev.edmodo.cropper.CropImageView;

import tj.alif.mobi.core.ui.R;

public class DialogCropImageUiBindingImpl extends DialogCropImageUiBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids 1 to 3 plus the root at index 0 give the array size of 4 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.cut, 2);
    sViewsWithIds.put(R.id.cropImageView, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public DialogCropImageUiBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogCropImageUiBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the table above. R.id.cropImageView maps to 3, so bindings[3] must be a
    // CropImageView or the cast throws.
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
      , (CropImageView) bindings[3]
      , (TextView) bindings[2]
    );
    // The root must be a ConstraintLayout. Its tag is cleared before setRootTag claims the root
    // for this binding.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // There are no view values to set, so only the flag is cleared.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
