/*
 * Builds the CVV help dialog binding by mapping the inflated tree into a five-slot array and
 * passing the slots to the parent. The layout binds no variables or observed fields, so there is a
 * single dirty bit, 0x1. invalidateAll sets that bit and executeBindings only clears it, and
 * hasPendingBindings reports true until that pass runs.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class CvvHelpDialogBindingImpl extends CvvHelpDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root layout, and slots 1 to 4 hold the image, title, tvSuccess and close. The
    // constructor maps them back by these numbers, so close comes from slot 4 even though it is
    // passed first.
    sViewsWithIds.put(R.id.cvv_image, 1);
    sViewsWithIds.put(R.id.cvv_title, 2);
    sViewsWithIds.put(R.id.tvSuccess, 3);
    sViewsWithIds.put(R.id.close, 4);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public CvvHelpDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CvvHelpDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Drops the root's mapping tag once the root is kept in mboundView0.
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
