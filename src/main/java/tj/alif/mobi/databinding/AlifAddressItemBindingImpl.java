/*
 * Builds the address item binding: the constructor finds the views, hands them to the base class
 * and immediately queues a first binding pass. The layout has no variables or observed fields, so
 * the dirty-flag methods only track whether that pass has run. invalidateAll sets the flag,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class AlifAddressItemBindingImpl extends AlifAddressItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps layout ids to slots in the bindings array; slot 0 is kept for the root LinearLayout, so
    // the 2 ids need the 3 slots requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView7, 1);
    sViewsWithIds.put(R.id.text, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public AlifAddressItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AlifAddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    super(bindingComponent, root,0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );

    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag on the root view that mapping used to locate it.
    this.mboundView0.setTag(null);


    setRootTag(root);
    // Sets the flag and requests a rebind, so hasPendingBindings returns true until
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
