/*
 * Holds ten views of fragment_menu. Each is found by id once, when the layout is inflated, without
 * the slot mapping or root tagging that the Impl classes use. inflate is the only way to get an
 * instance. It inflates the layout with no parent and hands the root to the private constructor.
 * Every binding hook is empty or returns false, so nothing is ever scheduled or rebound.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import tj.alif.mobi.R;

/**
 * Holds the views of fragment_menu that menu/MenuFragment reads: the profile header (avatar,
 * initials, name, number, status), the raise-limits button, the menu list with its shimmer and the
 * row of body items. It binds no variables.
 */
public final class FragmentMenuBinding extends ViewDataBinding {
  @NonNull public final LinearLayout profileLayout;
  @NonNull public final ImageView avatar;
  @NonNull public final TextView initialTxt;
  @NonNull public final TextView fio;
  @NonNull public final TextView number;
  @NonNull public final TextView status;
  @NonNull public final TextView raise;
  @NonNull public final ShimmerFrameLayout shimmer;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final LinearLayout linearLayout;

  private FragmentMenuBinding(@NonNull View root) {
    // No binding component and no observed fields, so the base class has nothing to track.
    super(null, root, 0);
    // Each lookup searches the inflated tree under root for the first view with that R.ViewIds id.
    profileLayout = root.findViewById(R.ViewIds.profileLayout);
    avatar = root.findViewById(R.ViewIds.avatar);
    initialTxt = root.findViewById(R.ViewIds.initialTxt);
    fio = root.findViewById(R.ViewIds.fio);
    number = root.findViewById(R.ViewIds.number);
    status = root.findViewById(R.ViewIds.status);
    raise = root.findViewById(R.ViewIds.raise);
    shimmer = root.findViewById(R.ViewIds.shimmer);
    recyclerView = root.findViewById(R.ViewIds.recyclerView);
    linearLayout = root.findViewById(R.ViewIds.linearLayout);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout parameters; the
    // container the caller adds it to supplies them.
    return new FragmentMenuBinding(inflater.inflate(R.layout.fragment_menu, null, false));
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, since invalidateAll never marks anything.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id; this binding takes no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
