package tj.abubakr.maps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yandex.mapkit.mapview.MapView;

import tj.abubakr.maps.R;

/**
 * Concrete binding for fragment_map with no variables. The constructor calls mapBindings with 11
 * slots, one for the root and one for each of the ten ids in sViewsWithIds. It then casts each
 * slot to its view type and hands the views to FragmentMapBinding. Afterwards it clears the root
 * tag, calls setRootTag and marks the binding dirty. executeBindings writes nothing to views, so
 * the dirty flag only toggles between set and cleared.
 */
public class FragmentMapBindingImpl extends FragmentMapBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each number is the slot that mapBindings fills for that id. For example, R.id.zooming maps
    // to 5, so bindings[5] becomes the zooming field, and un_zooming maps to 6, so bindings[6]
    // becomes unZooming.
    sViewsWithIds.put(R.id.cvToolbar, 1);
    sViewsWithIds.put(R.id.ivBtn, 2);
    sViewsWithIds.put(R.id.tvToolbarTitle, 3);
    sViewsWithIds.put(R.id.mapKitView, 4);
    sViewsWithIds.put(R.id.zooming, 5);
    sViewsWithIds.put(R.id.un_zooming, 6);
    sViewsWithIds.put(R.id.myLocation, 7);
    sViewsWithIds.put(R.id.coordinatorLayout, 8);
    sViewsWithIds.put(R.id.mapSheet, 9);
    sViewsWithIds.put(R.id.compose_view, 10);
  }
  private final ConstraintLayout mboundView0;

  /**
   * -1 sets every bit, so hasPendingBindings is true from the start.
   */
  private long mDirtyFlags = -1L;
  public FragmentMapBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not in slot order; changing a number
    // in sViewsWithIds means changing the matching index here.
    super(bindingComponent, root, 0
        , (ComposeView) bindings[10]
        , (CoordinatorLayout) bindings[8]
        , (Toolbar) bindings[1]
        , (ImageButton) bindings[2]
        , (MapView) bindings[4]
        , (ConstraintLayout) bindings[9]
        , (ImageView) bindings[7]
        , (TextView) bindings[3]
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Slot 0 is the root ConstraintLayout, and its layout tag is cleared before setRootTag runs.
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
      // Accepts any variableId, stores nothing, and always returns true.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, since super received a local field count of 0.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flags, so pending bindings report false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
