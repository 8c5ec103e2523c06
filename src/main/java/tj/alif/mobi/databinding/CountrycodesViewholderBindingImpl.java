/*
 * Fills a dialing-code row binding from an inflated view tree and mirrors the bound
 * CountryCodesPayload's dial code into the countryCode view. Setting the model through
 * setCountryCodesModel, or through setVariable with id 8, marks bit 0x1 and requests a rebind;
 * invalidateAll marks bit 0x2. executeBindings swaps the flags to zero under the lock. If either
 * bit was set, it reads the dial code and writes it as the view's text. The binding leaves the
 * other row views untouched.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import tj.alif.mobi.R;
import tj.alif.mobi.core.model.config.CountryCodesPayload;

public class CountrycodesViewholderBindingImpl extends CountrycodesViewholderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // countryCode is slot 1 but is missing from this table, so mapBindings finds it by its tag,
    // and the root is slot 0. flag is slot 2 and countryName slot 3, though the constructor passes
    // countryName before flag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flag, 2);
    sViewsWithIds.put(R.id.countryName, 3);
    sViewsWithIds.put(R.id.grayLine, 4);
    sViewsWithIds.put(R.id.imgCheck, 5);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public CountrycodesViewholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CountrycodesViewholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (View) bindings[4]
        , (ImageView) bindings[5]
        );
    // Clears the mapping tags on the code view and the root once both are held in fields.
    this.countryCode.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    if (8 == variableId) {
      setCountryCodesModel((CountryCodesPayload) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCountryCodesModel(@Nullable CountryCodesPayload CountryCodesModel) {
    this.mCountryCodesModel = CountryCodesModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    CountryCodesPayload countryCodesModel = mCountryCodesModel;
    java.lang.String countryCodesModelDial_code = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the dial code stays null, and that null is what gets passed to
                // the text adapter.
                if (countryCodesModel != null) {
                    // read countryCodesModel.dial_code
                    countryCodesModelDial_code = countryCodesModel.getDial_code();
                }
    }
    // Uses the same mask as above, so either the model bit or the full-rebind bit refreshes the
    // text. For example, flags of 0x2 after invalidateAll give (0x2 & 0x3) != 0.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.countryCode, countryCodesModelDial_code);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
