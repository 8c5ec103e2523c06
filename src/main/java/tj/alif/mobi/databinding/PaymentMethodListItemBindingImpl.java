/*
 * Keeps a payment-method row's name text in step with its card data. setCardData, or setVariable
 * with BR.cardData, stores the data, sets bit 0x1 and asks for a rebind, while invalidateAll sets
 * bit 0x2 instead. executeBindings takes and clears the flags under the object's lock. When either
 * bit is set, it writes the account name into paymentMethodName.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.BR;
import tj.alif.mobi.R;

public class PaymentMethodListItemBindingImpl extends PaymentMethodListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.paymentItemBackground, 1);
    sViewsWithIds.put(R.id.paymentMethodBalance, 2);
    sViewsWithIds.put(R.id.paymentMethodName, 3);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public PaymentMethodListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PaymentMethodListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );

    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than ORing them, so a pending 0x1 bit is dropped. Bit 0x2 alone
      // still passes the 0x3 mask in executeBindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the cardData id is accepted. Any other id leaves the binding unchanged and returns
    // false, so the caller knows the variable was not consumed.
    if (BR.cardData == variableId) {
      setCardData((tj.alif.mobi.core.model.payment.PaymentMethodProps) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCardData(@Nullable tj.alif.mobi.core.model.payment.PaymentMethodProps cardData) {
    this.mCardData = cardData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that the cardData property changed before the rebind is
    // queued.
    notifyPropertyChanged(BR.cardData);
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
      // The flags are copied and zeroed inside the lock, so a setter call during the pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    tj.alif.mobi.core.model.payment.PaymentMethodProps cardData = mCardData;
    // Each bound text is read from cardData; a null cardData binds null, which shows empty text.
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: after setCardData the flags are 0x1, and 0x1 & 0x3 = 0x1, so the name is written.
      // With flags 0 the view is not touched.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethodName, cardData != null ? cardData.getAccountName() : null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
