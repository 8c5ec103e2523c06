/*
 * Concrete binding for check_card_fragment. A 12-slot array collects the root, the coordinator
 * layout, the included collapsing app bar binding and nine views found by id, and these reach the
 * parent constructor in its parameter order. The app bar binding is a child binding: it is
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * one. There are no variables, so the work here is keeping the dirty flags and forwarding to the
 * child.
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

public class CheckCardFragmentBindingImpl extends CheckCardFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include sits inside slot 1, the coordinator layout, not the root, and its binding goes
    // into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(1, 
        new String[] {"common_collapse_layout"},
        new int[] {2},
        new int[] {R.layout.common_collapse_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_num, 3);
    sViewsWithIds.put(R.id.walletNumber, 4);
    sViewsWithIds.put(R.id.constraintForms, 5);
    sViewsWithIds.put(R.id.paymentMethodSpinnerLabel, 6);
    sViewsWithIds.put(R.id.spinner_label, 7);
    sViewsWithIds.put(R.id.pickCountrySpinner, 8);
    sViewsWithIds.put(R.id.divider4, 9);
    sViewsWithIds.put(R.id.arrow_down_payment_method, 10);
    sViewsWithIds.put(R.id.integrate, 11);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CheckCardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the slot count: root, coordinator, app bar binding, and slots 3 to 11 from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private CheckCardFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[10]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (tj.alif.mobi.databinding.CommonCollapseLayoutBinding) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.view.View) bindings[9]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (android.widget.Button) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.widget.Spinner) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.EditText) bindings[4]
        );
    // Registers the app bar as a child binding, so its changes come back through onFieldChange as
    // local field 0.
    setContainedBinding(this.commonAppbar);
    // The coordinator layout has no id entry and was found by its tag, so that tag is cleared just
    // like the root's.
    this.homeLinearLayout.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only this binding's own flag 0x4. The app bar is invalidated directly instead of
        // through flag 0x1.
        mDirtyFlags = 0x4L;
    }
    commonAppbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The app bar's pending work counts as pending here, even when this binding's flags are zero.
    if (commonAppbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true for any variableId without storing anything, since the layout declares no
    // variables.
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the app bar the same owner, so both bindings observe on one lifecycle.
    commonAppbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCommonAppbar((tj.alif.mobi.databinding.CommonCollapseLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommonAppbar(CommonCollapseLayoutBinding CommonAppbar, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change of the app bar sets flag 0x1; other field ids return false.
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
    // Clears this binding's flags first, then runs the app bar's pending bindings in the same
    // pass.
    executeBindingsOn(commonAppbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): commonAppbar
    flag mapping end*/
}
