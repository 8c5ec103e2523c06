/*
 * Fills FragmentChooseRegionBinding from a LinearLayout root. sViewsWithIds numbers the eight ids
 * from 1 to 8, and mapBindings drops each view it finds into its slot. The private constructor
 * then reorders the slots into the parent's parameter order. Nothing is bound from data, so the
 * rebind cycle is only the dirty flag: invalidateAll sets it and executeBindings clears it.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class FragmentChooseRegionBindingImpl extends FragmentChooseRegionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These numbers decide which cast below reads which view; for example, countryTxt is 1 and
    // btnNext is 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.countryTxt, 1);
    sViewsWithIds.put(R.id.tjWallet, 2);
    sViewsWithIds.put(R.id.tjWalletTxt, 3);
    sViewsWithIds.put(R.id.uzWallet, 4);
    sViewsWithIds.put(R.id.uzWalletTxt, 5);
    sViewsWithIds.put(R.id.languageTxt, 6);
    sViewsWithIds.put(R.id.spinnerLanguage, 7);
    sViewsWithIds.put(R.id.btnNext, 8);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentChooseRegionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 9 slots: the root at 0 and the eight ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentChooseRegionBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    // Follows the parent's parameter order: btnNext takes bindings[8], countryTxt 1, languageTxt
    // 6, spinnerLanguage 7, tjWallet 2, tjWalletTxt 3, uzWallet 4 and uzWalletTxt 5. Changing a
    // number in sViewsWithIds without changing it here hands a field the wrong view, or throws
    // ClassCastException when a LinearLayout meets a TextView cast.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        );

    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Overwrites the all-ones initial flags with 1 and schedules the first pass.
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
