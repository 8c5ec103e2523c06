package tj.abubakr.maps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.abubakr.maps.R;

/**
 * Concrete binding for cluster_view with no variables and no observed fields. The constructor asks
 * mapBindings for a two-slot array and reads slot 0 as the root RelativeLayout and slot 1 as the
 * view whose id maps to 1 in sViewsWithIds. It then clears the root's tag, calls setRootTag and
 * marks the binding dirty. executeBindings writes nothing to views, so the dirty flag only moves
 * between set and cleared.
 */
public class ClusterViewBindingImpl extends ClusterViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cluster_count, 1);
  }
  private final RelativeLayout mboundView0;

  /**
   * Starts at -1, all bits set, so hasPendingBindings is already true before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  public ClusterViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ClusterViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 passed to super is the local field count, which is why onFieldChange has nothing to
    // track.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tag that DataBinderMapperImpl compared with "layout/cluster_view_0" before
    // setRootTag ties this binding to the root.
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
  public boolean setVariable(int variableId, Object variable) {
      // Accepts any variableId and stores nothing, returning true in every case.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the whole bind step, so hasPendingBindings returns false until the
    // next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
