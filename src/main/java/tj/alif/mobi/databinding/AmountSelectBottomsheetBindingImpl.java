/*
 * Builds the amount-selection sheet binding by walking the inflated tree once. Each view whose id
 * is listed in sViewsWithIds goes into a numbered slot, and the slots are passed to the base
 * constructor. No variables or observed fields exist, so the remaining methods only track one
 * pending first pass through mDirtyFlags: the constructor's invalidateAll sets it and
 * executeBindings clears it.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class AmountSelectBottomsheetBindingImpl extends AmountSelectBottomsheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers follow the layout's view order; 14 ids plus the root in slot 0 give the 15
    // slots requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.dollar_holder, 3);
    sViewsWithIds.put(R.id.dollar_account, 4);
    sViewsWithIds.put(R.id.dollar_is_default, 5);
    sViewsWithIds.put(R.id.somoni_holder, 6);
    sViewsWithIds.put(R.id.somoni_account, 7);
    sViewsWithIds.put(R.id.somoni_is_default, 8);
    sViewsWithIds.put(R.id.rouble_holder, 9);
    sViewsWithIds.put(R.id.rouble_account, 10);
    sViewsWithIds.put(R.id.rouble_is_default, 11);
    sViewsWithIds.put(R.id.euro_holder, 12);
    sViewsWithIds.put(R.id.euro_account, 13);
    sViewsWithIds.put(R.id.euro_is_default, 14);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public AmountSelectBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private AmountSelectBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each argument picks its slot by id: for example dollar_account is registered as 4, so
    // bindings[4] becomes dollarAccount, and title's slot 2 is the last argument.
    super(bindingComponent, root, 0, (TextView) bindings[4], (RelativeLayout) bindings[3], (TextView) bindings[5], (TextView) bindings[13], (RelativeLayout) bindings[12], (TextView) bindings[14], (View) bindings[1], (TextView) bindings[10], (RelativeLayout) bindings[9], (TextView) bindings[11], (TextView) bindings[7], (RelativeLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[2]);

    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);


    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
    // executeBindings runs.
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
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables; every id is accepted and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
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
