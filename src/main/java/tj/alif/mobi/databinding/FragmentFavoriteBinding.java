/*
 * Holds typed, non-null references to the views of the favorites screen layout. A concrete
 * subclass resolves the views and passes them to the constructor, which stores each one in a final
 * field. The static inflate methods build the hierarchy from R.layout.fragment_favorite and,
 * unlike the contacts binding, let the caller choose a parent and whether to attach to it.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import tj.alif.mobi.R;

@SuppressWarnings("unused")
public abstract class FragmentFavoriteBinding extends ViewDataBinding {
    @NonNull
    public final Button addFav;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final RecyclerView favoritesListId;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final Button inButton;

    @NonNull
    public final ConstraintLayout linearFavEmpty;

    @NonNull
    public final TextView rightTxt;

    @NonNull
    public final Button saveBtn;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final TextView txtEmpty;

    /**
     * localFieldCount sizes the base class's observed-field table. Every view argument is stored
     * unchanged in the field of the same name.
     */
    public FragmentFavoriteBinding(Object bindingComponent, View root, int localFieldCount,
            Button addFav, ImageView emptyIcon, RecyclerView favoritesListId, ImageView icBack,
            Button inButton, ConstraintLayout linearFavEmpty, TextView rightTxt, Button saveBtn,
            ShimmerFrameLayout shimmer, ConstraintLayout topLayout, TextView txtEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.addFav = addFav;
        this.emptyIcon = emptyIcon;
        this.favoritesListId = favoritesListId;
        this.icBack = icBack;
        this.inButton = inButton;
        this.linearFavEmpty = linearFavEmpty;
        this.rightTxt = rightTxt;
        this.saveBtn = saveBtn;
        this.shimmer = shimmer;
        this.topLayout = topLayout;
        this.txtEmpty = txtEmpty;
    }

    /**
     * Uses DataBindingUtil's default component. When attachToRoot is true, root must be non-null
     * for the view to be added to it.
     */
    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
      // root is used to resolve the layout_ attributes of the inflated root element even when
      // attachToRoot is false.
      return ViewDataBinding.<FragmentFavoriteBinding>inflateInternal(inflater, R.layout.fragment_favorite, root, attachToRoot, bindingComponent);
    }
}
