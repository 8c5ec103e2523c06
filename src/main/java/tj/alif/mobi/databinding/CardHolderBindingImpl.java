/*
 * Concrete binding for the card holder layout: it collects the layout's views into an array, hands
 * them to the abstract parent, and keeps a bit mask of pending work. invalidateAll marks the mask
 * dirty and schedules a rebind. executeBindings later takes and clears the mask under the object's
 * lock. When the relevant bits are set, it copies the card's masked number into its text view.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class CardHolderBindingImpl extends CardHolderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 2);
    sViewsWithIds.put(R.id.constraintLayout4, 3);
    sViewsWithIds.put(R.id.blockView, 4);
    sViewsWithIds.put(R.id.idImageLogo, 5);
    sViewsWithIds.put(R.id.blockedCardBack, 6);
    sViewsWithIds.put(R.id.constraintLayout5, 7);
    sViewsWithIds.put(R.id.txtCardType, 8);
    sViewsWithIds.put(R.id.txtCardBalance, 9);
    sViewsWithIds.put(R.id.balanceShimmer, 10);
    sViewsWithIds.put(R.id.moveIcon, 11);
  }

  /**
   * All bits are set at construction; the constructor's invalidateAll narrows this to 0x2 before
   * any binding runs.
   */
  private long mDirtyFlags = -1L;
  public CardHolderBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Twelve slots: 0 is the root, 1 the masked-number view, and 2 to 11 the ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private CardHolderBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        );
    // Removes the tags that mapBindings used to find these two views, leaving their tag free for
    // other use.
    this.cardHolder.setTag(null);
    this.txtMaskedNumber.setTag(null);
    setRootTag(root);
    // Schedules the first pass so txtMaskedNumber is written even if no card is ever assigned.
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
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is read and reset under the lock, so a change made while the views are being
      // updated sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String cardDataMaskedNumber = null;
    tj.alif.mobi.core.model.card.CardPayload cardData = mCardData;

    // Mask 0x3 includes the 0x2 bit set by invalidateAll, so any full invalidation rewrites the
    // text; for example flags 0x2 give 0x2 & 0x3 = 0x2, which is non-zero.
    if ((dirtyFlags & 0x3L) != 0) {
        // With no card the string stays null, and that null is still passed to the text adapter
        // below.
        if (cardData != null) {
          // read cardData.maskedNumber
          cardDataMaskedNumber = cardData.getMaskedNumber();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMaskedNumber, cardDataMaskedNumber);
    }
  }
}
