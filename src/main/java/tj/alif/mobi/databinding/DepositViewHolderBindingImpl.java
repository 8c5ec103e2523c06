/*
 * Shows a Deposit.Payload in a row layout. setDeposit stores the payload and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and both ask for a rebind. executeBindings later takes and clears
 * the bits under the lock, then writes the name and currency into the two text views. mapBindings
 * finds the three views by their binding tags without an id table, with the root in slot 0.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tj.alif.mobi.deposit.Deposit;

public class DepositViewHolderBindingImpl extends DepositViewHolderBinding {

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;

  public DepositViewHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 3 is the root plus the text views in slots 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private DepositViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    super(bindingComponent, root, 0);
    // Clears the binding tags that mapBindings used to locate these views.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);

    setRootTag(root);
    // Replaces the all-ones starting flags with 0x2, so the first pass writes both text views even
    // before any deposit is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means full invalidate, and bit 0x1 means deposit changed.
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
    // Returns false for every id, so the deposit can only be set through setDeposit.
    return false;
  }

  @Override
  public void setDeposit(@Nullable Deposit.Payload deposit) {
    this.mDeposit = deposit;
    synchronized(this) {
      // OR keeps any pending bit, so flags of 0x2 become 0x3 and one pass covers both.
      mDirtyFlags |= 0x1L;
    }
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
      // The flags are copied and cleared in one locked step, so a setDeposit that arrives while
      // the views are being updated leaves a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Deposit.Payload deposit = mDeposit;
    java.lang.String depositName = null;
    java.lang.String depositCurrency = null;

    // The mask 0x3 accepts either bit: after setDeposit the flags are 0x1, and 0x1 & 0x3 = 1, so
    // both texts are rewritten.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null deposit leaves both strings null, and null is then written to both text views.
      if (deposit != null) {
        depositName = deposit.getName();
        depositCurrency = deposit.getCurrency();
      }
      TextViewBindingAdapter.setText(this.mboundView1, depositName);
      TextViewBindingAdapter.setText(this.mboundView2, depositCurrency);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
