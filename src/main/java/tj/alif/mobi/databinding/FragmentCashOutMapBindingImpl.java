/*
 * Connects a layout rooted in a CoordinatorLayout to the fields of FragmentCashOutMapBinding; the
 * layout holds an osmdroid MapView, an ImageButton, a ConstraintLayout, a RecyclerView and a
 * TextView. The public constructor has mapBindings collect the views into an array by the slot
 * table. The private constructor passes those slots up to the parent and tags the root. Nothing is
 * bound from data, so a bind pass only moves mDirtyFlags from 1 to 0, and hasPendingBindings
 * reports whether such a pass is due.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class FragmentCashOutMapBindingImpl extends FragmentCashOutMapBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is kept for the root, so the ids take slots 1 to 5; mapBindings puts each view it
    // finds with one of these ids into the matching slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.ViewIds.ibBack, 1);
    sViewsWithIds.put(R.ViewIds.map, 2);
    sViewsWithIds.put(R.ViewIds.mapSheet, 3);
    sViewsWithIds.put(R.ViewIds.rvTerminals, 4);
    sViewsWithIds.put(R.ViewIds.tvAction, 5);
  }

  // views
  @NonNull
  private final CoordinatorLayout mboundView0;

  public FragmentCashOutMapBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 6 is the array length: the root plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentCashOutMapBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageButton) bindings[1], (org.osmdroid.views.MapView) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[4],
        (android.widget.TextView) bindings[5]);

    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // Clears the tag by which mapBindings recognised the root, so setRootTag below can mark the
    // root with this binding instead.
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Replaces the all-ones initial flags with 1 and schedules a pass, so hasPendingBindings stays
    // true until executeBindings clears them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
