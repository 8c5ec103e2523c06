/*
 * Implements the profile binding by observing six LiveData fields of ProfileViewModel and pushing
 * their values into the views. The constructor receives a 40-slot array filled by mapBindings and
 * casts each slot into a field of the base class. It then clears the views' tags and marks
 * everything dirty. A change to the view model or to any of its LiveData sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits, re-reads and
 * re-registers only the affected LiveData, and then updates text, visibility and radio-button
 * checked state for the affected groups.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.BR;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding  {

    /**
     * Null means mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each entry maps a view id to a slot, 15 to 39, of the bindings array; slots 0 to 14 are
     * found by mapBindings through the views' own tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362451, 15);
        sViewsWithIds.put(2131363284, 16);
        sViewsWithIds.put(2131363307, 17);
        sViewsWithIds.put(2131363523, 18);
        sViewsWithIds.put(2131362918, 19);
        sViewsWithIds.put(2131363487, 20);
        sViewsWithIds.put(2131362864, 21);
        sViewsWithIds.put(2131363761, 22);
        sViewsWithIds.put(2131363940, 23);
        sViewsWithIds.put(2131362830, 24);
        sViewsWithIds.put(2131363708, 25);
        sViewsWithIds.put(2131363949, 26);
        sViewsWithIds.put(2131363718, 27);
        sViewsWithIds.put(2131363955, 28);
        sViewsWithIds.put(2131363728, 29);
        sViewsWithIds.put(2131363956, 30);
        sViewsWithIds.put(2131363736, 31);
        sViewsWithIds.put(2131362733, 32);
        sViewsWithIds.put(2131363919, 33);
        sViewsWithIds.put(2131362984, 34);
        sViewsWithIds.put(2131362982, 35);
        sViewsWithIds.put(2131362978, 36);
        sViewsWithIds.put(2131363738, 37);
        sViewsWithIds.put(2131363346, 38);
        sViewsWithIds.put(2131362979, 39);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * 40 is the size of the bindings array, covering slots 0 through 39 used by the private
     * constructor.
     */
    public ProfileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the actual view class in the layout, otherwise construction fails with
     * a ClassCastException.
     */
    private ProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 matches the local field ids 0 to 5 that onFieldChange and executeBindings use for the
        // six observed LiveData.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[15]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[17]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            );
        // Clears the tags that mapBindings relied on for slots 0 to 14, so later tag lookups see a
        // null tag.
        this.birthday.setTag(null);
        this.dateTxt.setTag(null);
        this.emailEdt.setTag(null);
        this.emailTitle.setTag(null);
        this.emailVerify.setTag(null);
        this.lastName.setTag(null);
        this.lastNameEdt.setTag(null);
        // The root scroll view and its first child occupy slots 0 and 1 and have no public field.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.nameEdt.setTag(null);
        // These tag strings equal the literals that executeBindings compares the gender value
        // against.
        this.radioBtnFemale.setTag("female");
        this.radioBtnMale.setTag("male");
        this.view5.setTag(null);
        this.view6.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x80 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 7 is set, but every group mask in executeBindings contains 0x80; for
                // example 0x80 & 0xc1 = 0x80, which is nonzero. A full rebind therefore refreshes
                // all views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means at least one flag has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when variableId is BR.viewModel; any other id is ignored and false is
     * returned. A variable of another type fails the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((tj.alif.mobi.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tj.alif.mobi.profile.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 6 (0x40) is contained in every group mask (0xc1 through 0xe0), so a new model
            // re-reads all six LiveData and moves every observer registration onto it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Sets the dirty bit before requesting the rebind, so the scheduled pass sees the change.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot passed to updateLiveDataRegistration: 0 gender, 1 birth
        // date, 2 email, 3 last name, 4 verify email, 5 first name. A true result tells the base
        // class to schedule a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGender((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBirthDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelVerifyEmail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGender(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGender, int fieldId) {
        // A LiveData change reaches here with fieldId BR._all; only then is the gender bit 0x1
        // ORed in, keeping any bits already pending.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as gender, setting bit 0x2 for the birth date.
     */
    private boolean onChangeViewModelBirthDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBirthDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x4 for the email.
     */
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x8 for the last name.
     */
    private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x10 for the verify-email flag.
     */
    private boolean onChangeViewModelVerifyEmail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVerifyEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x20 for the first name.
     */
    private boolean onChangeViewModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock; a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBirthDate = null;
        java.lang.String viewModelEmail = null;
        int viewModelVerifyEmailViewVISIBLEViewGONE = 0;
        java.lang.String viewModelFirstName = null;
        boolean viewModelGenderFemale = false;
        // Reads the model once, so every group in this pass works from the same instance even if
        // setViewModel runs concurrently.
        tj.alif.mobi.profile.ProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelLastName = null;
        boolean viewModelGenderMale = false;
        java.lang.String viewModelGenderGetValue = null;
        java.lang.Boolean viewModelVerifyEmailGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBirthDate1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVerifyEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGender1 = null;
        boolean viewModelVerifyEmailMutableCom = false;

        // 0xff covers flags 0 to 7; when none is set, every group below is skipped and no view is
        // touched.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 combines the gender bit 0x1, the model bit 0x40 and the full-rebind bit 0x80.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel != null
                    viewModelGenderFemale = (viewModel != null);
                // Temporarily holds the model null check; with a null model the gender LiveData
                // stays null and both checked states end as false.
                if (viewModelGenderFemale) {
                    if (viewModel != null) {
                        // read viewModel.getGender()
                        viewModelGender1 = viewModel.getGender();
                    }
                }

                    // Registers the observer for slot 0 on the current LiveData; passing null
                    // removes any earlier registration.
                    updateLiveDataRegistration(0, viewModelGender1);


                // Both booleans are derived from this one value. A null value gives false for
                // both. The comparisons are case-sensitive, so "Female" also leaves both buttons
                // unchecked.
                if (viewModelGender1 != null) {
                    // read viewModel.gender.getValue()
                    viewModelGenderGetValue = viewModelGender1.getValue();
                }


                    // read ("female").equals(viewModel.gender.getValue())
                    viewModelGenderFemale = ((viewModelGenderGetValue) != null) ? (("female").equals(viewModelGenderGetValue)) : false;
                    // read ("male").equals(viewModel.gender.getValue())
                    viewModelGenderMale = ((viewModelGenderGetValue) != null) ? (("male").equals(viewModelGenderGetValue)) : false;
            }
            // 0xc2 combines the birth-date bit 0x2 with 0x40 and 0x80.
            if ((dirtyFlags & 0xc2L) != 0) {


                    // read viewModel != null
                    viewModelVerifyEmailMutableCom = (viewModel != null);
                if (viewModelVerifyEmailMutableCom) {
                    if (viewModel != null) {
                        // read viewModel.getBirthDate()
                        viewModelBirthDate1 = viewModel.getBirthDate();
                    }
                }

                    updateLiveDataRegistration(1, viewModelBirthDate1);


                if (viewModelBirthDate1 != null) {
                    // read viewModel.birthDate.getValue()
                    viewModelBirthDate = viewModelBirthDate1.getValue();
                }
            }
            // 0xc4 selects the email group.
            if ((dirtyFlags & 0xc4L) != 0) {


                    // read viewModel != null
                    viewModelVerifyEmailMutableCom = (viewModel != null);
                if (viewModelVerifyEmailMutableCom) {
                    if (viewModel != null) {
                        // read viewModel.getEmail()
                        viewModelEmail1 = viewModel.getEmail();
                    }
                }

                    updateLiveDataRegistration(2, viewModelEmail1);


                if (viewModelEmail1 != null) {
                    // read viewModel.email.getValue()
                    viewModelEmail = viewModelEmail1.getValue();
                }
            }
            // 0xc8 selects the last-name group.
            if ((dirtyFlags & 0xc8L) != 0) {


                    // read viewModel != null
                    viewModelVerifyEmailMutableCom = (viewModel != null);
                if (viewModelVerifyEmailMutableCom) {
                    if (viewModel != null) {
                        // read viewModel.getLastName()
                        viewModelLastName1 = viewModel.getLastName();
                    }
                }

                    updateLiveDataRegistration(3, viewModelLastName1);


                if (viewModelLastName1 != null) {
                    // read viewModel.lastName.getValue()
                    viewModelLastName = viewModelLastName1.getValue();
                }
            }
            // 0xd0 selects the verify-email group.
            if ((dirtyFlags & 0xd0L) != 0) {


                    // read viewModel != null
                    viewModelVerifyEmailMutableCom = (viewModel != null);
                if (viewModelVerifyEmailMutableCom) {
                    if (viewModel != null) {
                        // read viewModel.getVerifyEmail()
                        viewModelVerifyEmail = viewModel.getVerifyEmail();
                    }
                }

                    updateLiveDataRegistration(4, viewModelVerifyEmail);


                if (viewModelVerifyEmail != null) {
                    // read viewModel.verifyEmail.getValue()
                    viewModelVerifyEmailGetValue = viewModelVerifyEmail.getValue();
                }


                    // read safeUnbox(viewModel.verifyEmail.getValue())
                    viewModelVerifyEmailMutableCom = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVerifyEmailGetValue);

                // Records the branch taken as bit 9 (true) or bit 8 (false) in the local copy
                // only; mDirtyFlags is not changed.
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelVerifyEmailMutableCom) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(viewModel.verifyEmail.getValue()) ? View.VISIBLE : View.GONE
                    viewModelVerifyEmailViewVISIBLEViewGONE = ((viewModelVerifyEmailMutableCom) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe0 selects the first-name group.
            if ((dirtyFlags & 0xe0L) != 0) {


                    // read viewModel != null
                    viewModelVerifyEmailMutableCom = (viewModel != null);
                if (viewModelVerifyEmailMutableCom) {
                    if (viewModel != null) {
                        // read viewModel.getFirstName()
                        viewModelFirstName1 = viewModel.getFirstName();
                    }
                }

                    updateLiveDataRegistration(5, viewModelFirstName1);


                if (viewModelFirstName1 != null) {
                    // read viewModel.firstName.getValue()
                    viewModelFirstName = viewModelFirstName1.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc2L) != 0) {

            // The birth date is shown in both the read-only text and the editable date field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthday, viewModelBirthDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTxt, viewModelBirthDate);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // One email value feeds both the edit field and the verification text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdt, viewModelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailVerify, viewModelEmail);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The email title, the verification text, view5 and view6 are shown or hidden
            // together.
            this.emailTitle.setVisibility(viewModelVerifyEmailViewVISIBLEViewGONE);
            this.emailVerify.setVisibility(viewModelVerifyEmailViewVISIBLEViewGONE);
            this.view5.setVisibility(viewModelVerifyEmailViewVISIBLEViewGONE);
            this.view6.setVisibility(viewModelVerifyEmailViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastName, viewModelLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameEdt, viewModelLastName);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdt, viewModelFirstName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Sets each button from its own comparison, so a value matching neither string
            // unchecks both.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioBtnFemale, viewModelGenderFemale);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioBtnMale, viewModelGenderMale);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gender
        flag 1 (0x2L): viewModel.birthDate
        flag 2 (0x4L): viewModel.email
        flag 3 (0x8L): viewModel.lastName
        flag 4 (0x10L): viewModel.verifyEmail
        flag 5 (0x20L): viewModel.firstName
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.verifyEmail ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.verifyEmail ? View.VISIBLE : View.GONE
    flag mapping end*/
}
