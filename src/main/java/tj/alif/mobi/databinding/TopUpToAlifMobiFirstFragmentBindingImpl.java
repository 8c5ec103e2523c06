/*
 * Concrete binding for the first top-up screen: it maps 24 views and keeps the account EditText in
 * two-way sync with the view model's MutableLiveData<String> account. Setting a model or receiving
 * a LiveData change only sets a dirty bit under synchronized(this) and requests a rebind.
 * executeBindings then reads the model, re-registers the LiveData in slot 0 and writes the text
 * into the field. Text the user types travels back through a TextWatcher to
 * accountandroidTextAttrChanged, which calls setValue on the same LiveData.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import tj.alif.mobi.R;

public class TopUpToAlifMobiFirstFragmentBindingImpl extends TopUpToAlifMobiFirstFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no includes. The id lookups fill slots 2 to 23, while slots 0 and 1 hold the root
    // and the account field, which the constructor reads from bindings[0] and bindings[1].
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.ViewIds.appbar, 2);
    sViewsWithIds.put(R.ViewIds.collapse_toolbar, 3);
    sViewsWithIds.put(R.ViewIds.logoWrapper, 4);
    sViewsWithIds.put(R.ViewIds.providerLogo, 5);
    sViewsWithIds.put(R.ViewIds.toolbar, 6);
    sViewsWithIds.put(R.ViewIds.paymentWrapper, 7);
    sViewsWithIds.put(R.ViewIds.current_rate, 8);
    sViewsWithIds.put(R.ViewIds.current_rate_title, 9);
    sViewsWithIds.put(R.ViewIds.step, 10);
    sViewsWithIds.put(R.ViewIds.messageLayout, 11);
    sViewsWithIds.put(R.ViewIds.icCheck, 12);
    sViewsWithIds.put(R.ViewIds.walletInitialName, 13);
    sViewsWithIds.put(R.ViewIds.clear, 14);
    sViewsWithIds.put(R.ViewIds.permissionLayout, 15);
    sViewsWithIds.put(R.ViewIds.textView, 16);
    sViewsWithIds.put(R.ViewIds.permissionButton, 17);
    sViewsWithIds.put(R.ViewIds.noContactLayout, 18);
    sViewsWithIds.put(R.ViewIds.textView1, 19);
    sViewsWithIds.put(R.ViewIds.icNoContact, 20);
    sViewsWithIds.put(R.ViewIds.contactText, 21);
    sViewsWithIds.put(R.ViewIds.recyclerView, 22);
    sViewsWithIds.put(R.ViewIds.continueBtn, 23);
  }
  /**
   * Bit 0x1 means the account LiveData changed, 0x2 means the view model was replaced and 0x4
   * means full invalidation. The field starts as all ones, then the constructor narrows it to 0x4
   * through invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  // Inverse Binding Event Handlers
  private InverseBindingListener accountandroidTextAttrChanged = new InverseBindingListener() {
      // Runs on each text change in account once executeBindings has installed it, and pushes the
      // text into viewModel.account. If the model or its LiveData is null, the text is dropped.
      // setValue requires the main thread.
      @Override
      public void onChange() {
          // Inverse of viewModel.account.getValue()
          //         is viewModel.account.setValue((java.lang.String) textString)
          String textString = TextViewBindingAdapter.getTextString(account);
          // localize variables for thread safety
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel
          tj.alif.mobi.topuptoalifmobi.TopUpToAlifMobiViewModel viewModel = mViewModel;
          // viewModel.account != null
          boolean viewModelAccountJavaLangObjectNull = false;
          // viewModel.account
          androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelAccount = viewModel.getAccount();

              viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
              if (viewModelAccountJavaLangObjectNull) {




                  viewModelAccount.setValue(((java.lang.String) textString));
              }
          }
      }
  };

  public TopUpToAlifMobiFirstFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 24 is the size of the mapped array, one slot per view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private TopUpToAlifMobiFirstFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is a single observed slot; slot 0 holds the account LiveData registration.
    super(bindingComponent, root, 1
      , (android.widget.EditText) bindings[1]
      , (com.google.android.material.appbar.AppBarLayout) bindings[2]
      , (android.widget.ImageView) bindings[14]
      , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
      , (android.widget.TextView) bindings[21]
      , (android.widget.Button) bindings[23]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.ImageView) bindings[20]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (android.widget.Button) bindings[17]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
      , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[22]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[19]
      , (androidx.appcompat.widget.Toolbar) bindings[6]
      , (android.widget.TextView) bindings[13]
      );
    // Clears the layout tags on the two views that are not looked up by id.
    this.account.setTag(null);
    this.homeLinearLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone is enough, because executeBindings treats it both as a text refresh (mask 0x7)
        // and as the cue to install the watcher (mask 0x4).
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 32 is the same id this binding passes to notifyPropertyChanged for the view model. Any other
    // id returns false, telling the caller the variable was not taken.
    if (32 == variableId) {
      setViewModel((tj.alif.mobi.topuptoalifmobi.TopUpToAlifMobiViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable tj.alif.mobi.topuptoalifmobi.TopUpToAlifMobiViewModel ViewModel) {
    // The model is stored before the flag is set, so the next executeBindings sees it. Bit 0x2
    // refreshes the text without reinstalling the watcher.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds the account LiveData, which executeBindings registers through
        // updateLiveDataRegistration.
        return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAccount(MutableLiveData<String> ViewModelAccount, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Any emission from account sets 0x1, and returning true schedules a rebind that copies
          // the new value into the field.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under the lock, so a change flagged while the work below
      // runs is kept for the next pass rather than lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelAccountGetValue = null;
    tj.alif.mobi.topuptoalifmobi.TopUpToAlifMobiViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;

    // Any of the three bits means the text may be stale. For example, after setViewModel the flags
    // are 0x2: 0x2 & 0x7 is nonzero, so account is read again, while 0x2 & 0x4 is zero and the
    // watcher is left as it was.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.getAccount();
                }
                // Moves the slot-0 observation to the current LiveData. A null value drops the old
                // observation, so a replaced or removed model stops driving the field.
                updateLiveDataRegistration(0, viewModelAccount);


                if (viewModelAccount != null) {
                    // read viewModel.account.getValue()
                    viewModelAccountGetValue = viewModelAccount.getValue();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // The adapter skips the set when the text already matches, which stops typed text that has
        // gone into the LiveData from being written back into the field again.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.account, viewModelAccountGetValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Installed only when bit 0x4 is set, which the constructor triggers through
        // invalidateAll; a model change alone does not attach it again.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.account, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountandroidTextAttrChanged);
    }
  }
}
