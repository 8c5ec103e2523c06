/*
 * Resolves the layout's three id views into the parent binding's fields and keeps the
 * ConstraintLayout root. Since nothing is bound to variables, invalidateAll only sets a flag and
 * schedules a pass, and executeBindings only clears it.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tj.alif.mobi.R;

public class FragmentOrderMapBindingImpl extends FragmentOrderMapBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.ViewIds.cvToolbar, 1);
    sViewsWithIds.put(R.ViewIds.ibBack, 2);
    // mapBindings is given a slot count of 4: slot 0 for the root plus these three ids.
    sViewsWithIds.put(R.ViewIds.map, 3);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundRootView;

  public FragmentOrderMapBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentOrderMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[1],
        (android.widget.ImageButton) bindings[2], (org.osmdroid.views.MapView) bindings[3]);
    this.boundRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.boundRootView.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x1 after the field initializer has run, so hasPendingBindings reports
    // true until the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The read takes the same lock that invalidateAll and executeBindings use, so the 64-bit
      // value is read whole and reflects the latest write.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
