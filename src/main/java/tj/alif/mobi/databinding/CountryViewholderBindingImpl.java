/*
 * Fills a country row binding from an inflated view tree and keeps the country code text in step
 * with the bound CountryPayload. setCountryModel stores the model, marks bit 0x1 dirty and asks
 * for a rebind, while invalidateAll marks bit 0x2 instead. executeBindings takes and clears the
 * flags under the lock. When either bit is set, it writes "+" followed by the model's iso2 into
 * the countryCode view. Only that view's text depends on the model.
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
import tj.alif.mobi.core.model.config.CountryPayload;

public class CountryViewholderBindingImpl extends CountryViewholderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 1 is absent from this table because mapBindings picks up countryCode by its tag rather
    // than its id, and slot 0 is the root row.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flagImg, 2);
    sViewsWithIds.put(R.id.flag, 3);
    sViewsWithIds.put(R.id.countryName, 4);
    sViewsWithIds.put(R.id.countryNameVisa, 5);
    sViewsWithIds.put(R.id.grayLine, 6);
    sViewsWithIds.put(R.id.imgCheck, 7);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public CountryViewholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private CountryViewholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (ImageView) bindings[2]
        , (View) bindings[6]
        , (ImageView) bindings[7]
        );
    // Clears the tags that mapBindings used to find the code view and the root, now that both are
    // held in fields.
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
    // Only id 9 is accepted. Any other id returns false, so the caller can tell that the variable
    // was not taken.
    if (9 == variableId) {
      setCountryModel((CountryPayload) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCountryModel(@Nullable CountryPayload CountryModel) {
    this.mCountryModel = CountryModel;
    // Locked because executeBindings reads and clears the same field. A model set after that clear
    // still sets the bit and requests a further pass, so the change is not lost.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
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
    CountryPayload countryModel = mCountryModel;
    java.lang.String countryModelIso2 = null;
    java.lang.String countryModelIso2StringValueOfBindingUtilSt0 = null;

    // Mask 0x3 covers both the model bit and the full-rebind bit. For example, after
    // setCountryModel the flags are 0x1, and a model whose iso2 is "AB" yields the text "+AB".
    if ((dirtyFlags & 0x3L) != 0) {



                // read countryModel != null ? countryModel.iso2 : null
                countryModelIso2 = ((countryModel) != null) ? (countryModel).getIso2() : null;
                // read ("+") + (countryModel != null ? countryModel.iso2 : null)
                countryModelIso2StringValueOfBindingUtilSt0 = ("+") + (countryModelIso2);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.countryCode, countryModelIso2StringValueOfBindingUtilSt0);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
