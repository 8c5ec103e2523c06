/*
 * Supplies the views of balance_item to its base class and holds no data. mapBindings walks the
 * inflated tree once into a 15-slot array: slot 0 for the LinearLayout root and slots 1 to 14 for
 * the id views. The private constructor casts each slot into the base constructor. The dirty flag
 * is set to 1 by invalidateAll and cleared by executeBindings, which changes no view.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class BalanceItemBindingImpl extends BalanceItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots follow this table: R.id.balance goes to slot 1 and so to the first view argument, the
    // balance field, down to txtNasiaBor at slot 14. A new id needs a slot here, a larger count in
    // mapBindings and a cast in the same position.
    sViewsWithIds.put(R.id.balance, 1);
    sViewsWithIds.put(R.id.balanceShimmer, 2);
    sViewsWithIds.put(R.id.blockedBackground, 3);
    sViewsWithIds.put(R.id.clAccountChanger, 4);
    sViewsWithIds.put(R.id.icon, 5);
    sViewsWithIds.put(R.id.isTotal, 6);
    sViewsWithIds.put(R.id.layout, 7);
    sViewsWithIds.put(R.id.logo, 8);
    sViewsWithIds.put(R.id.name, 9);
    sViewsWithIds.put(R.id.reasonOfBlock, 10);
    sViewsWithIds.put(R.id.selectedBackground, 11);
    sViewsWithIds.put(R.id.selectedMethodIcon, 12);
    sViewsWithIds.put(R.id.title, 13);
    sViewsWithIds.put(R.id.txtNasiaBor, 14);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public BalanceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 15 is the root plus the fourteen ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private BalanceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ShimmerFrameLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (ImageView) bindings[5]
        , (SwitchCompat) bindings[6]
        , (LinearLayout) bindings[7]
        , (ImageView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (LinearLayout) bindings[11]
        , (ImageView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        );

    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Leaves the flag at 1, so hasPendingBindings reports work until executeBindings runs.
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
    // Every variable id is reported as set, though nothing is stored.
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
