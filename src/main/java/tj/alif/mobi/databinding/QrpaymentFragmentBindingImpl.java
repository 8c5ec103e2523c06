/*
 * Keeps the amount EditText and the view model's amount LiveData in step in both directions. Three
 * dirty bits drive executeBindings: 0x1 when the observed LiveData changes, 0x2 when setViewModel
 * replaces the model, and 0x4 from invalidateAll. Any of them re-registers the observer on the
 * current LiveData and rewrites the text. Only 0x4 installs the text watcher that pushes typing
 * back through amountandroidTextAttrChanged.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class QrpaymentFragmentBindingImpl extends QrpaymentFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.amount, 1);
    sViewsWithIds.put(R.id.amountEditTextInputLayout, 2);
    sViewsWithIds.put(R.id.amountSuffix, 3);
    sViewsWithIds.put(R.id.merchantLogo, 4);
    sViewsWithIds.put(R.id.merchantName, 5);
    sViewsWithIds.put(R.id.paymentButton, 6);
    sViewsWithIds.put(R.id.qrMoveBack, 7);
    sViewsWithIds.put(R.id.tvCashBack, 8);
    sViewsWithIds.put(R.id.tvCashBackLimit, 9);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public QrpaymentFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private QrpaymentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    // One local field: slot 0 holds the observer on the amount LiveData registered in
    // executeBindings.
    super(bindingComponent, root, 1
        , (EditText) bindings[1]
        , (EditText) bindings[2]
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (Button) bindings[6]
        , (View) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );

    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  // amount: two-way with viewModel.amount (android:text="@={viewModel.amount}")
  private final androidx.databinding.InverseBindingListener amountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs on each text change once bit 0x4 has installed the watcher. The listener reads
      // mViewModel at call time, so it follows a model swapped in later.
      String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amount);
      tj.alif.mobi.qrpayment.QRPaymentViewModel viewModel = mViewModel;
      if (viewModel != null) viewModel.getAmount().setValue(text);
    }
  };

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x4, yet that one bit passes both tests in executeBindings: 0x4 & 0x7 = 0x4 and
      // 0x4 & 0x4 = 0x4, so the text is rewritten and the watcher installed.
      mDirtyFlags = 0x4L;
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
    if (tj.alif.mobi.BR.viewModel == variableId) {
      setViewModel((tj.alif.mobi.qrpayment.QRPaymentViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable tj.alif.mobi.qrpayment.QRPaymentViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // OR keeps bits already pending, so a LiveData change and a new model in the same frame are
      // handled by one pass.
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the amount LiveData registered by updateLiveDataRegistration(0, ...). Any other id
    // returns false.
    if (localFieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing under the lock means a change arriving during the pass sets fresh
      // bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    tj.alif.mobi.qrpayment.QRPaymentViewModel viewModel = mViewModel;
    String amountValue = null;
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.lifecycle.MutableLiveData<String> liveAmount = viewModel != null ? viewModel.getAmount() : null;
      // Moves the observer to the current model's LiveData, or drops it when either is null. The
      // library delivers LiveData changes only once a lifecycle owner is set.
      updateLiveDataRegistration(0, liveAmount);
      if (liveAmount != null) amountValue = liveAmount.getValue();
      // TextViewBindingAdapter.setText leaves the view alone when the text already matches, so
      // text that came from typing is not reset along with the cursor.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, amountValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The listener field is initialized before the constructor body runs, so it already exists
      // when the constructor's invalidateAll leads here.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amount, null, null, null, amountandroidTextAttrChanged);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
