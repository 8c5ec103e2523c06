/*
 * Builds the support fragment binding by mapping the root ConstraintLayout and seven child views
 * out of the inflated tree in one call. The static table tells mapBindings which array index each
 * view id goes to, and the private constructor casts those entries into the parent's fields. The
 * dirty flag is set through invalidateAll and cleared by executeBindings. Since no variables or
 * observables exist, setVariable and onFieldChange do no work.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import tj.alif.mobi.R.ViewIds;

public class SupportFragmentBindingImpl extends SupportFragmentBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The index given to each id here decides which bindings element each cast below reads;
    // changing one means changing the matching cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.support_title, 1);
    sViewsWithIds.put(ViewIds.call, 2);
    sViewsWithIds.put(ViewIds.fensanixChat, 3);
    sViewsWithIds.put(ViewIds.sendTelegram, 4);
    sViewsWithIds.put(ViewIds.callTitle, 5);
    sViewsWithIds.put(ViewIds.chatTitle, 6);
    sViewsWithIds.put(ViewIds.telegramTitle, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SupportFragmentBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Uses 8 slots: the root at index 0 and the seven ids at 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private SupportFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, support_title is put at index 1, so bindings[1] becomes supportTitle, the sixth
    // view parameter; call at index 2 is the first.
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
      , (androidx.cardview.widget.CardView) bindings[3]
      , (androidx.cardview.widget.CardView) bindings[4]
      , (android.widget.TextView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
      );
    // Keeps the root in a private field; it is the only view not exposed publicly.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty with 0x1 and schedules a rebind, so a pending binding exists from
    // construction on.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Resets the flag under the same lock that invalidateAll uses, so hasPendingBindings turns
        // false after the first pass.
        mDirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Ignores both the id and the value and reports true for any call.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
