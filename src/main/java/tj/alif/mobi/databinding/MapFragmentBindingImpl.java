/*
 * Maps the inflated map fragment tree once into nineteen slots, passes the sixteen id'd views and
 * the two included layout bindings to MapFragmentBinding, and keeps the root FrameLayout. The
 * included bindings, commonToolbar and noData, are tied to this one, so invalidating, checking for
 * pending work and executing bindings all cascade into them. Only the viewModel variable is
 * accepted, and no observed field ever triggers a rebind.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import org.osmdroid.views.MapView;
import tj.alif.mobi.databinding.CommonToolbarBinding;
import tj.alif.mobi.databinding.NodataLayoutBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class MapFragmentBindingImpl extends MapFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
  static {
    // Under the root (slot 0), the views included from common_toolbar and nodata_layout get their
    // bindings in slots 1 and 2.
    sIncludes.setIncludes(0, new String[] {"common_toolbar", "nodata_layout"}, new int[] {1, 2}, new int[] {R.layout.common_toolbar, R.layout.nodata_layout});
  }

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Plain views with ids take slots 3 to 18, after the two include slots.
    sViewsWithIds.put(R.id.backHomeButton, 3);
    sViewsWithIds.put(R.id.clearIcon, 4);
    sViewsWithIds.put(R.id.filterIcon, 5);
    sViewsWithIds.put(R.id.filterLayout, 6);
    sViewsWithIds.put(R.id.line, 7);
    sViewsWithIds.put(R.id.map, 8);
    sViewsWithIds.put(R.id.mapFilterLayout, 9);
    sViewsWithIds.put(R.id.mapFilterRecyclerview, 10);
    sViewsWithIds.put(R.id.myLocationButton, 11);
    sViewsWithIds.put(R.id.notification, 12);
    sViewsWithIds.put(R.id.searchLayout, 13);
    sViewsWithIds.put(R.id.searchList, 14);
    sViewsWithIds.put(R.id.searchLocation, 15);
    sViewsWithIds.put(R.id.setDefault, 16);
    sViewsWithIds.put(R.id.view, 17);
    sViewsWithIds.put(R.id.view8, 18);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public MapFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 19 is the root slot, two include slots and sixteen id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private MapFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    // Arguments follow the superclass constructor's parameter order, not slot order: slot 1 (the
    // toolbar include) goes third and slot 2 (the no-data include) eleventh.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (tj.alif.mobi.databinding.CommonToolbarBinding) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.view.View) bindings[7]
        , (org.osmdroid.views.MapView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
        , (tj.alif.mobi.databinding.NodataLayoutBinding) bindings[2]
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.EditText) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[18]
        );
    // Registers each included binding as contained by this one, so their rebind requests are
    // routed through this binding.
    setContainedBinding(this.commonToolbar);
    setContainedBinding(this.noData);

    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    // Included bindings are invalidated too, so the next pass refreshes them along with this one.
    commonToolbar.invalidateAll();
    noData.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding also counts, checked after this binding's own flag.
    if (commonToolbar.hasPendingBindings()) {
      return true;
    }
    if (noData.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (tj.alif.mobi.BR.viewModel == variableId) {
      // A value that is not a MapViewModel throws ClassCastException here; null passes the cast
      // and is stored as is.
      setViewModel((tj.alif.mobi.map.MapViewModel) variable);
    }
    else {
      // Any other id is reported as unhandled.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable tj.alif.mobi.map.MapViewModel viewModel) {
    // The layout binds no expression to the view model; it is only kept for the fragment.
    this.mViewModel = viewModel;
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
    // Flushes each included binding after clearing this flag, so one call brings the whole
    // fragment layout up to date.
    executeBindingsOn(commonToolbar);
    executeBindingsOn(noData);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
