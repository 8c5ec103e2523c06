/*
 * Builds the spinner item binding from an inflated view tree. The public constructor collects the
 * views into a three-slot array by way of the id table below, and the private one hands those
 * slots to the parent and schedules a first bind. No variables or observed fields are bound, so a
 * binding pass only clears the dirty flags.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class CountrySpinerItemBindingImpl extends CountrySpinerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 stays the root. The two text views take slots 1 and 2, which the private constructor
    // reads back by number: txtFlag comes from bindings[1] and txtCountryName from bindings[2],
    // even though txtCountryName is passed first.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtFlag, 1);
    sViewsWithIds.put(R.id.txtCountryName, 2);
  }

  public CountrySpinerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CountrySpinerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.spinnerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
  /**
   * Starts with every bit set, and the constructor's invalidateAll call lowers it to the single
   * full-rebind bit 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
