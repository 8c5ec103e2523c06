/*
 * Concrete binding for change_region_fragment. One pass over the inflated tree fills a 19-slot
 * array, the views go to the parent constructor in its parameter order, and the included
 * common_toolbar becomes a child binding. Flag 0x4 stands for this binding and 0x1 for the
 * toolbar. Invalidation, pending-work checks, the lifecycle owner and execution are all passed on
 * to the toolbar. The view model can be set by BR id or directly, but it is only stored:
 * executeBindings reads nothing from it.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import tj.alif.mobi.BR;
import tj.alif.mobi.R;
import tj.alif.mobi.settings.ChangeRegionViewModel;

public class ChangeRegionFragmentBindingImpl extends ChangeRegionFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nineteen slots: 0 is the root, 1 is the toolbar binding named by setIncludes, and 2 to 18
    // hold the views listed below by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(0, 
        new String[] {"common_toolbar"},
        new int[] {1},
        new int[] {R.layout.common_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wrapper, 2);
    sViewsWithIds.put(R.id.info_title, 3);
    sViewsWithIds.put(R.id.autodetectLayout, 4);
    sViewsWithIds.put(R.id.location_icon, 5);
    sViewsWithIds.put(R.id.textView17, 6);
    sViewsWithIds.put(R.id.selectWrapper, 7);
    sViewsWithIds.put(R.id.countryWrapper, 8);
    sViewsWithIds.put(R.id.country_label, 9);
    sViewsWithIds.put(R.id.country_title, 10);
    sViewsWithIds.put(R.id.country_selecter, 11);
    sViewsWithIds.put(R.id.grayLine, 12);
    sViewsWithIds.put(R.id.graytopLine, 13);
    sViewsWithIds.put(R.id.cityWrapper, 14);
    sViewsWithIds.put(R.id.city_label, 15);
    sViewsWithIds.put(R.id.city_title, 16);
    sViewsWithIds.put(R.id.city_selecter, 17);
    sViewsWithIds.put(R.id.citygrayLine, 18);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ChangeRegionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ChangeRegionFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. For example, cityLabel is the
    // second argument but comes from slot 15, and commonToolbar comes from slot 1.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.view.View) bindings[18]
        , (tj.alif.mobi.databinding.CommonToolbarBinding) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
    // Registers the toolbar as a child binding, so its changes come back through onFieldChange as
    // local field 0.
    setContainedBinding(this.commonToolbar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root was found by its tag, so that tag is cleared before setRootTag stores this binding
    // on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only this binding's own flag 0x4. The toolbar is invalidated directly instead of
        // through flag 0x1.
        mDirtyFlags = 0x4L;
    }
    commonToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The toolbar's pending work counts as pending here, even when this binding's flags are all
    // zero.
    if (commonToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
      // false.
      if (BR.viewModel == variableId) {
        setViewModel((tj.alif.mobi.settings.ChangeRegionViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ChangeRegionViewModel viewModel) {
    // Stores the model without setting a dirty flag or requesting a pass, so a new model triggers
    // no rebinding.
    this.mViewModel = viewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the toolbar, so both bindings observe on the same lifecycle.
    commonToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCommonToolbar((tj.alif.mobi.databinding.CommonToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommonToolbar(CommonToolbarBinding CommonToolbar, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change of the toolbar marks flag 0x1; other field ids return false.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Clears this binding's flags first, then runs the toolbar's pending bindings in the same
    // pass.
    executeBindingsOn(commonToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): commonToolbar
      flag 2 (0x4L): null
    flag mapping end*/
}
