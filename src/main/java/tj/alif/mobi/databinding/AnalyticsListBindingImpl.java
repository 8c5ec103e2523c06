/*
 * Creates the analytics row binding: mapBindings walks the inflated tree into five slots, the
 * private constructor casts each slot to its view type for the base class, and invalidateAll
 * queues the first pass. With no variables or observed fields, executeBindings has nothing to
 * apply and only clears the dirty flag that hasPendingBindings checks.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class AnalyticsListBindingImpl extends AnalyticsListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 belongs to the root ConstraintLayout; the four child ids take 1 to 4, hence 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ellipse, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.amount, 3);
    sViewsWithIds.put(R.id.percent, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public AnalyticsListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AnalyticsListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Base order is amount, ellipse, percent, title, so slots 3, 1, 4, 2 are passed in that
    // sequence.
    super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);

    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);


    setRootTag(root);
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
    // Nothing is observed, so every change notice is ignored and false is returned.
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
