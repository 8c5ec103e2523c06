/*
 * Connects the card transfer screen's views to its view model. The card, wallet and phone texts
 * are pushed from the model's LiveData into the edit fields, and edits flow back into that
 * LiveData. Changes are recorded as bits in mDirtyFlags by invalidateAll, setViewModel and the
 * onFieldChange callbacks from observed LiveData or the nested toolbar binding. requestRebind then
 * leads to executeBindings, which snapshots and clears the bits under a lock and updates only the
 * views whose inputs changed. Text watchers are installed on passes that follow invalidateAll. The
 * included toolbar binding is invalidated, rebound and given the same lifecycle owner alongside
 * this one.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import tj.alif.mobi.R;

/**
 * Exposes the data to be used in the TransferInternationalCardFragment screen.
 */
public class TransferInternationalCardFragmentBindingImpl extends TransferInternationalCardFragmentBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The bindings array has 32 slots; the view at index 1 (homeLinearLayout) holds one include,
    // the common_toolbar layout, whose binding lands at index 6 and becomes commonAppbar.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
    sIncludes.setIncludes(1, 
            new String[] {"common_toolbar"},
            new int[] {6},
            new int[] {tj.alif.mobi.R.layout.common_toolbar});
    // Views that have an id but no binding expression get indexes 7 to 31 here; indexes 0 to 5 are
    // the root, homeLinearLayout, walletNumber, cardNumberEdt, invisibleAmount and phonePayment,
    // which mapBindings finds by their tags instead.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.ViewIds.rateLayout, 7);
    sViewsWithIds.put(R.ViewIds.ic_currency, 8);
    sViewsWithIds.put(R.ViewIds.currencyText, 9);
    sViewsWithIds.put(R.ViewIds.layout, 10);
    sViewsWithIds.put(R.ViewIds.title, 11);
    sViewsWithIds.put(R.ViewIds.receivement_type_label, 12);
    sViewsWithIds.put(R.ViewIds.receivement_type_wrapper, 13);
    sViewsWithIds.put(R.ViewIds.receive_to_mobi, 14);
    sViewsWithIds.put(R.ViewIds.toMobiTxtBold, 15);
    sViewsWithIds.put(R.ViewIds.toMobiTxt, 16);
    sViewsWithIds.put(R.ViewIds.receive_to_card, 17);
    sViewsWithIds.put(R.ViewIds.toCardTxtBold, 18);
    sViewsWithIds.put(R.ViewIds.toCardTxt, 19);
    sViewsWithIds.put(R.ViewIds.walletWrapper, 20);
    sViewsWithIds.put(R.ViewIds.walletInputLayout, 21);
    sViewsWithIds.put(R.ViewIds.walletStatusLoader, 22);
    sViewsWithIds.put(R.ViewIds.cardWrapper, 23);
    sViewsWithIds.put(R.ViewIds.cardInputLayout, 24);
    sViewsWithIds.put(R.ViewIds.amount_suffix, 25);
    sViewsWithIds.put(R.ViewIds.cardHolder, 26);
    sViewsWithIds.put(R.ViewIds.cardHolderLabel, 27);
    sViewsWithIds.put(R.ViewIds.cardHolderName, 28);
    sViewsWithIds.put(R.ViewIds.phoneInputLayout, 29);
    sViewsWithIds.put(R.ViewIds.cardStatusLoader, 30);
    sViewsWithIds.put(R.ViewIds.continueBtn, 31);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener cardNumberEdtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Reads cardNumberEdt's current text and writes it into viewModel.card; if the view model or
    // its card LiveData is null, the edit is dropped. setValue notifies this binding's observer,
    // which sets flag 0x1, so the next pass copies the value into both cardNumberEdt and
    // invisibleAmount. TextViewBindingAdapter.setText skips a view whose text already matches,
    // which stops the round trip from looping.
    @Override
    public void onChange() {
      // Inverse of viewModel.card.value
      //         is viewModel.card.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardNumberEdt);
      // localize variables for thread safety
      // viewModel.card
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCard = null;
      // viewModel
      tj.alif.mobi.transfer.TransferInternationalCardViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.card != null
      boolean viewModelCardJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelCard = viewModel.getCard();

        viewModelCardJavaLangObjectNull = (viewModelCard) != (null);
        if (viewModelCardJavaLangObjectNull) {

          viewModelCard.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  private androidx.databinding.InverseBindingListener invisibleAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Same path as the card listener, but sourced from invisibleAmount, so text entered there also
    // lands in viewModel.card and is copied into cardNumberEdt on the next pass.
    @Override
    public void onChange() {
      // Inverse of viewModel.card.value
      //         is viewModel.card.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(invisibleAmount);
      // localize variables for thread safety
      // viewModel.card
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCard = null;
      // viewModel
      tj.alif.mobi.transfer.TransferInternationalCardViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.card != null
      boolean viewModelCardJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelCard = viewModel.getCard();

        viewModelCardJavaLangObjectNull = (viewModelCard) != (null);
        if (viewModelCardJavaLangObjectNull) {

          viewModelCard.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  private androidx.databinding.InverseBindingListener phonePaymentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Pushes phonePayment's text into viewModel.phone under the same two null checks; the LiveData
    // change sets flag 0x8, and only phonePayment is refreshed on the following pass.
    @Override
    public void onChange() {
      // Inverse of viewModel.phone.value
      //         is viewModel.phone.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phonePayment);
      // localize variables for thread safety
      // viewModel.phone
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.phone != null
      boolean viewModelPhoneJavaLangObjectNull = false;
      // viewModel
      tj.alif.mobi.transfer.TransferInternationalCardViewModel viewModel = mViewModel;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelPhone = viewModel.getPhone();

        viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
        if (viewModelPhoneJavaLangObjectNull) {

          viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  private androidx.databinding.InverseBindingListener walletNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Pushes walletNumber's text into viewModel.wallet; the resulting change sets flag 0x4, so the
    // next pass refreshes walletNumber alone.
    @Override
    public void onChange() {
      // Inverse of viewModel.wallet.value
      //         is viewModel.wallet.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(walletNumber);
      // localize variables for thread safety
      // viewModel.wallet
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWallet = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.wallet != null
      boolean viewModelWalletJavaLangObjectNull = false;
      // viewModel
      tj.alif.mobi.transfer.TransferInternationalCardViewModel viewModel = mViewModel;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelWallet = viewModel.getWallet();

        viewModelWalletJavaLangObjectNull = (viewModelWallet) != (null);
        if (viewModelWalletJavaLangObjectNull) {

          viewModelWallet.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  public TransferInternationalCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree once and fills the 32-slot array by tag, by the
    // sViewsWithIds ids and by the toolbar include; the private constructor then hands those slots
    // to the base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
  private TransferInternationalCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observed slots (0 card, 1 toolbar, 2 wallet, 3 phone), matching the cases
    // in onFieldChange; the argument order must match the base constructor's parameters, because
    // each array index is cast to the view type expected at that position.
    super(bindingComponent, root, 4
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (com.google.android.material.textfield.TextInputLayout) bindings[24]
        , (br.com.sapereaude.maskedEditText.MaskedEditText) bindings[3]
        , (android.widget.ProgressBar) bindings[30]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (tj.alif.mobi.databinding.CommonToolbarBinding) bindings[6]
        , (android.widget.Button) bindings[31]
        , (android.widget.TextView) bindings[9]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.LinearLayout) bindings[10]
        , (com.google.android.material.textfield.TextInputLayout) bindings[29]
        , (android.widget.EditText) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (com.google.android.material.textfield.TextInputLayout) bindings[21]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ProgressBar) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        );
    // The tags that marked the bound views are cleared once the views are found, and the toolbar
    // binding is registered as contained in this one.
    this.cardNumberEdt.setTag(null);
    setContainedBinding(this.commonAppbar);
    this.homeLinearLayout.setTag(null);
    this.invisibleAmount.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.phonePayment.setTag(null);
    this.walletNumber.setTag(null);
    // setRootTag attaches this binding to the root view, and invalidateAll schedules the first
    // full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only bit 0x20, which alone satisfies every mask in executeBindings (0x3d, 0x31, 0x34,
      // 0x38 and 0x20), so the next pass reads all three LiveData values and installs the four
      // text watchers.
      mDirtyFlags = 0x20L;
    }
    // The toolbar binding is invalidated as well, and requestRebind schedules the pass rather than
    // running it immediately.
    commonAppbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any local bit is set or while the toolbar binding still has work; it takes the
    // same lock as every write to mDirtyFlags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (commonAppbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(tj.alif.mobi.transfer.TransferInternationalCardViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 is part of masks 0x31, 0x34 and 0x38, so a new model makes the next pass reread
      // card, wallet and phone and move the observers to its LiveData; it does not reinstall the
      // text watchers, which only 0x20 does.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is passed on to the toolbar binding too; registered LiveData delivers changes to a
    // binding only once it has a lifecycle owner.
    commonAppbar.setLifecycleOwner(lifecycleOwner);
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts only BR.viewModel and returns false for any other id; an object of the wrong
        // type throws ClassCastException at the cast.
        if (tj.alif.mobi.BR.viewModel == variableId) {
            setViewModel((tj.alif.mobi.transfer.TransferInternationalCardViewModel) variable);
            return true;
        }
        return false;
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration (0 card, 2 wallet, 3 phone) or
    // used for the toolbar (1); each handler turns fieldId 0 into its own dirty bit, and returning
    // true makes the base class request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCard((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeCommonAppbar((tj.alif.mobi.databinding.CommonToolbarBinding) object, fieldId);
      case 2 :
        return onChangeViewModelWallet((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCard(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCard, int fieldId) {
    // Any fieldId other than 0 is ignored and returns false, so no rebind follows; the wallet and
    // phone handlers below follow the same rule.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommonAppbar(tj.alif.mobi.databinding.CommonToolbarBinding CommonAppbar, int fieldId) {
    // Sets 0x2, which none of the masks in executeBindings test; the toolbar itself is refreshed
    // by executeBindingsOn at the end of each pass.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelWallet(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWallet, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step, so a change arriving during the pass
    // sets fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelCardValue = null;
    java.lang.String viewModelPhoneValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
    tj.alif.mobi.transfer.TransferInternationalCardViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCard = null;
    java.lang.String viewModelWalletValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWallet = null;

    // 0x3d covers every bit except the toolbar's 0x2; inside it, each LiveData is fetched only
    // when its own bit, the view-model bit 0x10 or the full-refresh bit 0x20 is set.
    if ((dirtyFlags & 0x3dL) != 0) {

        if ((dirtyFlags & 0x31L) != 0) {

          if (viewModel != null) {
            // read viewModel.card
            viewModelCard = viewModel.getCard();
          }
          // Moves the slot 0 observer to the current card LiveData, or drops it when that is null,
          // so the LiveData of a replaced view model no longer triggers rebinds.
          updateLiveDataRegistration(0, viewModelCard);

          if (viewModelCard != null) {
            // read viewModel.card.value
            viewModelCardValue = viewModelCard.getValue();
          }
        }
        if ((dirtyFlags & 0x34L) != 0) {

          if (viewModel != null) {
            // read viewModel.wallet
            viewModelWallet = viewModel.getWallet();
          }
          updateLiveDataRegistration(2, viewModelWallet);

          if (viewModelWallet != null) {
            // read viewModel.wallet.value
            viewModelWalletValue = viewModelWallet.getValue();
          }
        }
        if ((dirtyFlags & 0x38L) != 0) {

          if (viewModel != null) {
            // read viewModel.phone
            viewModelPhone = viewModel.getPhone();
          }
          updateLiveDataRegistration(3, viewModelPhone);

          if (viewModelPhone != null) {
            // read viewModel.phone.value
            viewModelPhoneValue = viewModelPhone.getValue();
          }
        }
    }
    // The card value goes to both cardNumberEdt and invisibleAmount; with a null model or null
    // LiveData, null is passed to both.
    if ((dirtyFlags & 0x31L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberEdt, viewModelCardValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invisibleAmount, viewModelCardValue);
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // Only passes that follow invalidateAll (bit 0x20) reach here; with the three callbacks
      // null, each watcher only calls the inverse listener that writes back into the LiveData.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumberEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNumberEdtandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.invisibleAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, invisibleAmountandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phonePayment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phonePaymentandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.walletNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, walletNumberandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phonePayment, viewModelPhoneValue);
    }
    // Example: a wallet edit sets only 0x4, so masks 0x31 and 0x38 fail and only walletNumber is
    // rewritten, while the card and phone fields keep their text.
    if ((dirtyFlags & 0x34L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walletNumber, viewModelWalletValue);
    }
    // The toolbar binding runs its own pending bindings last, whether or not any local bit was
    // set.
    executeBindingsOn(commonAppbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.card
      flag 1 (0x2L): commonAppbar
      flag 2 (0x4L): viewModel.wallet
      flag 3 (0x8L): viewModel.phone
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
