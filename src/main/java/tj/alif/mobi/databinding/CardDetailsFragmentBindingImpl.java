/*
 * Gives the concrete binding for `card_details_fragment`: it maps the inflated view tree to the
 * fields declared in `CardDetailsFragmentBinding`. A static table links each view id to a slot
 * index. The public constructor has `mapBindings` walk the tree once, fill an array of 97 slots
 * from that table, and pass the typed slots positionally to the parent constructor. No variables
 * or observable fields are bound. So the dirty-flag methods only track whether a rebind was
 * requested, and `executeBindings` has nothing to apply beyond clearing that flag.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Holds one piece of mutable state, the `mDirtyFlags` word, and guards every access to it by
 * synchronizing on this instance. `requestRebind` may be reached from threads other than the UI
 * thread, so the lock keeps flag reads and writes consistent.
 */
public class CardDetailsFragmentBindingImpl extends CardDetailsFragmentBinding  {

    /**
     * Null because the layout needs no `<include>` bindings. `mapBindings` therefore treats every
     * child as a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indices in the `bindings` array built by `mapBindings`. Index 0 is not in
     * the table because the root view is found through its position, not its id. Indices 1 to 96
     * are each used once, which is why the array size passed to `mapBindings` is 97.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, when `mapBindings` meets the view whose id is `R.ViewIds.appbar_layout`, it
        // looks up 1 and stores that view in `bindings[1]`. The private constructor then casts
        // `bindings[1]` to `AppBarLayout` and passes it as the third parent argument,
        // `appbarLayout`.
        sViewsWithIds.put(R.ViewIds.appbar_layout, 1);
        sViewsWithIds.put(R.ViewIds.collapse_toolbar, 2);
        sViewsWithIds.put(R.ViewIds.card_background, 3);
        sViewsWithIds.put(R.ViewIds.card_back, 4);
        sViewsWithIds.put(R.ViewIds.backImg, 5);
        sViewsWithIds.put(R.ViewIds.cardName, 6);
        sViewsWithIds.put(R.ViewIds.cardBalance, 7);
        sViewsWithIds.put(R.ViewIds.cardSystemLogo, 8);
        sViewsWithIds.put(R.ViewIds.card_gradient, 9);
        sViewsWithIds.put(R.ViewIds.blockedView, 10);
        sViewsWithIds.put(R.ViewIds.reasonOfBlock, 11);
        sViewsWithIds.put(R.ViewIds.card_holder, 12);
        sViewsWithIds.put(R.ViewIds.appbar_toolbar, 13);
        sViewsWithIds.put(R.ViewIds.toolbar_title, 14);
        sViewsWithIds.put(R.ViewIds.blockView, 15);
        sViewsWithIds.put(R.ViewIds.clBlockedCardView, 16);
        sViewsWithIds.put(R.ViewIds.blocked_card_title, 17);
        sViewsWithIds.put(R.ViewIds.block_line, 18);
        sViewsWithIds.put(R.ViewIds.block_desk, 19);
        sViewsWithIds.put(R.ViewIds.card_unlock, 20);
        sViewsWithIds.put(R.ViewIds.swipeCard, 21);
        sViewsWithIds.put(R.ViewIds.child, 22);
        sViewsWithIds.put(R.ViewIds.visa_container, 23);
        sViewsWithIds.put(R.ViewIds.visaHeader, 24);
        sViewsWithIds.put(R.ViewIds.card_title, 25);
        sViewsWithIds.put(R.ViewIds.card_account_selector, 26);
        sViewsWithIds.put(R.ViewIds.first_line, 27);
        sViewsWithIds.put(R.ViewIds.shimmerAccounts, 28);
        sViewsWithIds.put(R.ViewIds.first, 29);
        sViewsWithIds.put(R.ViewIds.second, 30);
        sViewsWithIds.put(R.ViewIds.accountsHolder, 31);
        sViewsWithIds.put(R.ViewIds.euro_holder, 32);
        sViewsWithIds.put(R.ViewIds.euro_account, 33);
        sViewsWithIds.put(R.ViewIds.euro_is_default, 34);
        sViewsWithIds.put(R.ViewIds.dollar_holder, 35);
        sViewsWithIds.put(R.ViewIds.dollar_account, 36);
        sViewsWithIds.put(R.ViewIds.dollar_is_default, 37);
        sViewsWithIds.put(R.ViewIds.somoni_holder, 38);
        sViewsWithIds.put(R.ViewIds.somoni_account, 39);
        sViewsWithIds.put(R.ViewIds.dots, 40);
        sViewsWithIds.put(R.ViewIds.secondDot, 41);
        sViewsWithIds.put(R.ViewIds.firstDot, 42);
        sViewsWithIds.put(R.ViewIds.lastDot, 43);
        sViewsWithIds.put(R.ViewIds.somoni_is_default, 44);
        sViewsWithIds.put(R.ViewIds.rouble_holder, 45);
        sViewsWithIds.put(R.ViewIds.rouble_account, 46);
        sViewsWithIds.put(R.ViewIds.rouble_is_default, 47);
        sViewsWithIds.put(R.ViewIds.sum_holder, 48);
        sViewsWithIds.put(R.ViewIds.sum_account, 49);
        sViewsWithIds.put(R.ViewIds.sum_is_default, 50);
        sViewsWithIds.put(R.ViewIds.updatedTime, 51);
        // `Surface400` gets slot 52 even though it is the first parameter of the parent
        // constructor. Slot numbers follow the order of this table, while parameter order follows
        // the parent's field list, and the two are independent.
        sViewsWithIds.put(R.ViewIds.Surface400, 52);
        sViewsWithIds.put(R.ViewIds.card_requisites, 53);
        sViewsWithIds.put(R.ViewIds.card_details, 54);
        sViewsWithIds.put(R.ViewIds.showCardInfo, 55);
        sViewsWithIds.put(R.ViewIds.card_number, 56);
        sViewsWithIds.put(R.ViewIds.shimmerPan, 57);
        sViewsWithIds.put(R.ViewIds.card_cvv_and_term_container, 58);
        sViewsWithIds.put(R.ViewIds.shimmerTerm, 59);
        sViewsWithIds.put(R.ViewIds.card_term, 60);
        sViewsWithIds.put(R.ViewIds.cvvLayout, 61);
        sViewsWithIds.put(R.ViewIds.shimmerCvv, 62);
        sViewsWithIds.put(R.ViewIds.cvv, 63);
        sViewsWithIds.put(R.ViewIds.card_cvv, 64);
        sViewsWithIds.put(R.ViewIds.view, 65);
        sViewsWithIds.put(R.ViewIds.line, 66);
        sViewsWithIds.put(R.ViewIds.cardShare, 67);
        sViewsWithIds.put(R.ViewIds.setMainCard, 68);
        sViewsWithIds.put(R.ViewIds.card_add_amount, 69);
        sViewsWithIds.put(R.ViewIds.view0, 70);
        sViewsWithIds.put(R.ViewIds.card_payment, 71);
        sViewsWithIds.put(R.ViewIds.view1, 72);
        sViewsWithIds.put(R.ViewIds.card_requisite, 73);
        sViewsWithIds.put(R.ViewIds.card_rename, 74);
        sViewsWithIds.put(R.ViewIds.card_transfer, 75);
        sViewsWithIds.put(R.ViewIds.card_history, 76);
        sViewsWithIds.put(R.ViewIds.card_change_pin, 77);
        sViewsWithIds.put(R.ViewIds.card_settings, 78);
        sViewsWithIds.put(R.ViewIds.contacts, 79);
        sViewsWithIds.put(R.ViewIds.contacts_line, 80);
        sViewsWithIds.put(R.ViewIds.contacts_title, 81);
        sViewsWithIds.put(R.ViewIds.card_allContacts, 82);
        sViewsWithIds.put(R.ViewIds.contacts_rv, 83);
        sViewsWithIds.put(R.ViewIds.redFunctions, 84);
        sViewsWithIds.put(R.ViewIds.historyLinearLayout, 85);
        sViewsWithIds.put(R.ViewIds.history, 86);
        sViewsWithIds.put(R.ViewIds.recyclerView, 87);
        sViewsWithIds.put(R.ViewIds.empty_layout, 88);
        sViewsWithIds.put(R.ViewIds.empty_icon, 89);
        sViewsWithIds.put(R.ViewIds.txtEmpty, 90);
        sViewsWithIds.put(R.ViewIds.showMore, 91);
        sViewsWithIds.put(R.ViewIds.ivDocs, 92);
        sViewsWithIds.put(R.ViewIds.tvHistoryText, 93);
        sViewsWithIds.put(R.ViewIds.visaBlock, 94);
        sViewsWithIds.put(R.ViewIds.card_reissue, 95);
        // The highest index is 96. Adding an id here with index 97 or more also requires raising
        // the 97 passed to `mapBindings`, or the store into the array goes out of bounds.
        sViewsWithIds.put(R.ViewIds.tvVisaBlock, 96);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * The public entry point: it builds the slot array first and then hands it to the private
     * constructor. Java requires `this(...)` to come first, so it cannot do the mapping in its own
     * body.
     */
    public CardDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The arguments are the array size 97, no include table, and the id-to-slot table. Any
        // view whose id is missing from the inflated tree leaves its slot null, and that null then
        // reaches a field the parent declares `@NonNull`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 97, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must match both the parent's parameter order and the real widget classes in the
     * layout. A wrong type at any slot throws `ClassCastException` here, while the binding is
     * still being built.
     */
    private CardDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so the superclass sets up no observable-field
        // listeners. This matches `onFieldChange` always returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[52]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[82]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[64]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.TextView) bindings[54]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[76]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[73]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[67]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[79]
            , (android.view.View) bindings[80]
            , (androidx.recyclerview.widget.RecyclerView) bindings[83]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.ImageView) bindings[89]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[88]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.ImageView) bindings[42]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[86]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.ImageView) bindings[43]
            , (android.view.View) bindings[66]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[87]
            , (android.widget.RelativeLayout) bindings[84]
            , (android.widget.TextView) bindings[46]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[68]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[28]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[62]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[57]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[91]
            , (android.widget.TextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[49]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (tj.alif.mobi.utils.SwipeRefreshLayoutCustom) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[51]
            , (android.view.View) bindings[65]
            , (android.view.View) bindings[70]
            , (android.view.View) bindings[72]
            , (android.widget.RelativeLayout) bindings[94]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            );
        // Slot 0 is the root of the inflated tree, so the layout's outermost element must be a
        // `FrameLayout` for this cast to succeed.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears any tag left on the root by the mapping step so that the view's tag slot is free.
        // The next line then marks the root as belonging to this binding.
        this.mboundView0.setTag(null);
        // Links the root view to this binding so `DataBindingUtil.getBinding(root)` can return
        // this instance later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. That pass runs `executeBindings` once,
        // which clears the flag.
        invalidateAll();
    }

    /**
     * Sets the flag word to the single bit 0x1 instead of OR-ing into it. This binding uses only
     * that one bit, so any non-zero value already means "rebind pending".
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so the scheduling work in `ViewDataBinding` does not run while
        // this instance's monitor is held.
        requestRebind();
    }

    /**
     * Returns true from a fresh instance until the first `executeBindings` runs. The field starts
     * with all bits set, and the constructor then replaces that with 0x1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending. So both the initial all-ones value and the 0x1
            // from `invalidateAll` give true, and only after `executeBindings` does this become
            // false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always returns false because no observable fields are registered (local field count 0). So
     * no change notification can mark this binding dirty or trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Binds no expressions, so the only work is resetting the dirty flags. After this,
     * `hasPendingBindings` returns false until `invalidateAll` is called again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroed under the same lock that `invalidateAll` and `hasPendingBindings` use, so a
            // concurrent invalidate cannot be half-seen. Whichever call runs last under the lock
            // decides the final flag value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
