/*
 * Concrete binding for the card order screen, mapping 26 slots including one included layout and
 * forwarding binding lifecycle calls to that child. The root's include of common_collapse_layout
 * is recorded in sIncludes, so mapBindings inflates it as a separate binding in slot 1.
 * Invalidation, the pending check, the lifecycle owner and execution are all passed on to
 * commonAppbar. A whole-object change reported for field 0 marks this binding dirty through
 * onFieldChange. The screen has no expressions of its own, so its executeBindings work is limited
 * to the child.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import tj.alif.mobi.BR;
import tj.alif.mobi.R;

public class CardOrderBindingImpl extends CardOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 26 matches the slot count given to mapBindings; setIncludes records that the view at index 0
    // holds one include of common_collapse_layout whose binding goes to index 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(26);
    sIncludes.setIncludes(0, 
    new String[] {"common_collapse_layout"},
    new int[] {1},
    new int[] {R.layout.common_collapse_layout});
    // Slots 2 to 25 come from these ids; 0 is the tagged root and 1 the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nestedScrollView3, 2);
    sViewsWithIds.put(R.id.layout_currency, 3);
    sViewsWithIds.put(R.id.spinner_currency, 4);
    sViewsWithIds.put(R.id.layout_question, 5);
    sViewsWithIds.put(R.id.question_edt, 6);
    sViewsWithIds.put(R.id.layout_answer, 7);
    sViewsWithIds.put(R.id.answer_edt, 8);
    sViewsWithIds.put(R.id.layout_city, 9);
    sViewsWithIds.put(R.id.spinner_city, 10);
    sViewsWithIds.put(R.id.layout_location, 11);
    sViewsWithIds.put(R.id.spinner_location, 12);
    sViewsWithIds.put(R.id.layout_address, 13);
    sViewsWithIds.put(R.id.adress_edt, 14);
    sViewsWithIds.put(R.id.layout_files, 15);
    sViewsWithIds.put(R.id.textView24, 16);
    sViewsWithIds.put(R.id.upload_image, 17);
    sViewsWithIds.put(R.id.select_files_btn, 18);
    sViewsWithIds.put(R.id.recyclerview_of_documents, 19);
    sViewsWithIds.put(R.id.textView49, 20);
    sViewsWithIds.put(R.id.cardOrderColor, 21);
    sViewsWithIds.put(R.id.view, 22);
    sViewsWithIds.put(R.id.textView51, 23);
    sViewsWithIds.put(R.id.textView53, 24);
    sViewsWithIds.put(R.id.send_message, 25);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;
  public CardOrderBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private CardOrderBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Local field count 1: field id 0 is the slot that onFieldChange treats as the included app
    // bar binding.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[14]
        , (android.widget.EditText) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (CommonCollapseLayoutBinding) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[13]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (android.widget.FrameLayout) bindings[11]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (android.widget.EditText) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (android.widget.Button) bindings[18]
        , (android.widget.Button) bindings[25]
        , (android.widget.Spinner) bindings[10]
        , (android.widget.Spinner) bindings[4]
        , (android.widget.Spinner) bindings[12]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[17]
        , (android.view.View) bindings[22]
        );
    // Links the child to this binding so its rebind requests are routed here and one scheduled
    // pass covers both.
    setContainedBinding(this.commonAppbar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full rebind also refreshes the app bar.
    commonAppbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the app bar counts as pending for the whole screen, so
    // executePendingBindings is not skipped while only the child is dirty.
    if (commonAppbar.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    // The screen declares no variables, so every id is refused; variables of the app bar are set
    // on commonAppbar itself.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so observables used inside the app bar follow the same lifecycle as this screen.
    commonAppbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Local field 0 is the app bar binding; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeCommonAppbar(((CommonCollapseLayoutBinding) object), fieldId);
    }
    return false;
  }
  private boolean onChangeCommonAppbar(final CommonCollapseLayoutBinding CommonAppbar, final int fieldId) {
    // BR._all means the child changed as a whole; bit 0x1 is set, and returning true tells the
    // base class to schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared without being read because no view of this layout depends on them.
      mDirtyFlags = 0;
    }
    // Runs the app bar's pending bindings now, as part of this pass, rather than in a separate
    // one.
    executeBindingsOn(commonAppbar);
  }
}
