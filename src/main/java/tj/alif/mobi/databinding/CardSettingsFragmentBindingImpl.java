/*
 * Fills CardSettingsFragmentBinding from a card_settings_fragment tree. mapBindings sorts the tree
 * into nine slots, with the LinearLayout root at 0 and the eight id'd views at 1 to 8. The
 * constructor casts each slot into the parent's field of the same name. A single dirty flag
 * records a pending pass, and executeBindings only clears it, since the class holds no variables
 * and observes no fields.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class CardSettingsFragmentBindingImpl extends CardSettingsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots in field order; for example, cardRename goes to 3, which the constructor
    // casts to MaterialCardView.
    sViewsWithIds.put(R.id.block, 1);
    sViewsWithIds.put(R.id.cardName, 2);
    sViewsWithIds.put(R.id.cardRename, 3);
    sViewsWithIds.put(R.id.cardRequisitesContent, 4);
    sViewsWithIds.put(R.id.delete, 5);
    sViewsWithIds.put(R.id.line, 6);
    sViewsWithIds.put(R.id.requisiteLayout, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public CardSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots: eight ids plus the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private CardSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (TextView) bindings[2]
        , (MaterialCardView) bindings[3]
        , (TextView) bindings[4]
        , (View) bindings[5]
        , (View) bindings[6]
        , (LinearLayout) bindings[7]
        , (Toolbar) bindings[8]
        );

    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout tag, which mapBindings needed to identify it.
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Done last so the rebind requested by invalidateAll sees every field.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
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
    // Accepts every variable id without storing it.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
