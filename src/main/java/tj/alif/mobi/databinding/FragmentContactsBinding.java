/*
 * Holds typed, non-null references to every view of the contacts screen layout, so callers reach
 * them without looking views up by id. A concrete subclass resolves the views and passes them to
 * the constructor, which stores each one in a final field. The static inflate methods build the
 * whole hierarchy from R.layout.fragment_contacts through ViewDataBinding.inflateInternal.
 * noContacts is a binding for an included layout rather than a plain view, so it carries its own
 * views and its own pending-binding state.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import tj.alif.mobi.R;

@SuppressWarnings("unused")
public abstract class FragmentContactsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final RecyclerView contactRecycle;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView favorite;

    @NonNull
    public final RecyclerView favoriteRecycle;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final ImageView iconEmpty;

    @NonNull
    public final ConstraintLayout layoutEmpty;

    /**
     * A binding, not a View: the subclass observes it as local field 0 and forwards invalidation,
     * lifecycle owner and rebinds to it.
     */
    @NonNull
    public final NodataLayoutBinding noContacts;

    @NonNull
    public final Button numberBtn;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ImageView searchBtn;

    @NonNull
    public final AppBarLayout searchLayout;

    @NonNull
    public final Toolbar searchToolbar;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * localFieldCount sizes the base class's table of observed fields. The view arguments arrive
     * already cast, in the same order as the fields are declared.
     */
    public FragmentContactsBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appbar, RecyclerView contactRecycle, EditText editText, TextView emptyText,
            TextView favorite, RecyclerView favoriteRecycle, ImageView icBack, ImageView iconEmpty,
            ConstraintLayout layoutEmpty, NodataLayoutBinding noContacts, Button numberBtn,
            ProgressBar progress, ImageView searchBtn, AppBarLayout searchLayout, Toolbar searchToolbar,
            ShimmerFrameLayout shimmer, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appbar = appbar;
        this.contactRecycle = contactRecycle;
        this.editText = editText;
        this.emptyText = emptyText;
        this.favorite = favorite;
        this.favoriteRecycle = favoriteRecycle;
        this.icBack = icBack;
        this.iconEmpty = iconEmpty;
        this.layoutEmpty = layoutEmpty;
        this.noContacts = noContacts;
        this.numberBtn = numberBtn;
        this.progress = progress;
        this.searchBtn = searchBtn;
        this.searchLayout = searchLayout;
        this.searchToolbar = searchToolbar;
        this.shimmer = shimmer;
        this.toolbar = toolbar;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself. It uses the default binding component from DataBindingUtil.
     */
    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
            Object bindingComponent) {
      // With a null parent, the layout_ attributes of the root element are not resolved against
      // any container at inflation time.
      return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, R.layout.fragment_contacts, null, false, bindingComponent);
    }
}
