/*
 * Builds the fragment binding around an included shimmer binding. The mapped include goes to the
 * base class, is linked with setContainedBinding, and is then invalidated, checked for pending
 * work and executed together with this binding. In mDirtyFlags, bit 0x1 records a change reported
 * by the shimmer binding and bit 0x2 marks a full invalidation.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tj.alif.mobi.R;

public class AppDataFragmentBindingImpl extends AppDataFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 (the root FrameLayout) holds an include tagged app_data_shimmer whose binding goes
    // into slot 1, leaving slot 2 for the RecyclerView, 3 slots in all.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
      new String[] {"app_data_shimmer"},
      new int[] {1},
      new int[] {R.layout.app_data_shimmer});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.homeRecyclerView, 2);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public AppDataFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AppDataFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for the shimmer binding, which onFieldChange
    // dispatches on.
    super(bindingComponent, root, 1, (RecyclerView) bindings[2], (tj.alif.mobi.databinding.AppDataShimmerBinding) bindings[1]);

    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);

    // Links the child to this binding so its rebind requests are handled through the parent.
    setContainedBinding(this.shimmerLayout);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    shimmerLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (shimmerLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeShimmerLayout((tj.alif.mobi.databinding.AppDataShimmerBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 sets bit 0x1 and reports a change; other field ids leave the flags alone and
   * return false.
   */
  private boolean onChangeShimmerLayout(tj.alif.mobi.databinding.AppDataShimmerBinding ShimmerLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings after this binding's flags are cleared.
    executeBindingsOn(shimmerLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
