/*
 * Binds the share-QR card sheet layout without any data-binding expressions. A static map assigns
 * each of six ids a slot, the single inflate overload fills those slots through mapBindings, and
 * the constructor casts them into final fields. Every ViewDataBinding hook is overridden as a
 * no-op, so the binding never schedules or reports pending work.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tj.alif.mobi.R;

/**
 * Views of bottom_sheet_share_qr_code_card (card/ShareQrCodeCardBottomSheet): the card's QR with its masked number (the
 * part shared as an image), the share-as-image row with a small QR and the share-link row. Nothing in it is data-bound.
 */
public class BottomSheetShareQrCodeCardBinding extends ViewDataBinding {
  /**
   * The slots run from 1 to 6 because mapBindings reserves slot 0 for the root. For example, the
   * mask text view lands in bindings[3].
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.screenLayout, 1);
    sViewsWithIds.put(R.id.myQR, 2);
    sViewsWithIds.put(R.id.mask, 3);
    sViewsWithIds.put(R.id.qrLayout, 4);
    sViewsWithIds.put(R.id.qr, 5);
    sViewsWithIds.put(R.id.linkLayout, 6);
  }

  @NonNull public final LinearLayout screenLayout;
  @NonNull public final ImageView myQR;
  @NonNull public final TextView mask;
  @NonNull public final LinearLayout qrLayout;
  @NonNull public final ImageView qr;
  @NonNull public final LinearLayout linkLayout;

  /**
   * The casts must match the view types in the layout; a mismatch throws ClassCastException when
   * the binding is built.
   */
  private BottomSheetShareQrCodeCardBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
    super(component, root, 0);
    screenLayout = (LinearLayout) bindings[1];
    myQR = (ImageView) bindings[2];
    mask = (TextView) bindings[3];
    qrLayout = (LinearLayout) bindings[4];
    qr = (ImageView) bindings[5];
    linkLayout = (LinearLayout) bindings[6];
    // Clears the root's plain tag before setRootTag records this binding on the root.
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static BottomSheetShareQrCodeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the returned root is detached until the caller adds it.
    View root = inflater.inflate(R.layout.bottom_sheet_share_qr_code_card, null, false);
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // The size 7 is the root slot plus the six mapped ids. No included layouts are passed.
    return new BottomSheetShareQrCodeCardBinding(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) { return false; }

  /**
   * Does nothing, because no expressions exist to evaluate.
   */
  @Override
  protected void executeBindings() { }

  /**
   * Unlike a dirty-flag binding, this never requests a rebind.
   */
  @Override
  public void invalidateAll() { }

  /**
   * Always returns false, since invalidateAll records nothing.
   */
  @Override
  public boolean hasPendingBindings() { return false; }
}
