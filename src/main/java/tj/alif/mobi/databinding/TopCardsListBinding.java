/*
 * Binds the top_cards_list layout by direct id lookup, without data binding or any rebinding
 * state. inflate always inflates detached, optionally adds the root to the parent, and then hands
 * it to bind. bind checks four children in a fixed order: card name, circular image, initial and
 * masked card number. It returns the binding only when all are present, and otherwise throws
 * naming the first missing id.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tj.alif.mobi.R;
import tj.alif.mobi.R.ViewIds;

public final class TopCardsListBinding {
  /**
   * The inflated root; getRoot returns this same instance each time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final TextView initial;

  @NonNull
  public final TextView maskedCardNumber;

  private TopCardsListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardName,
      @NonNull CircleImageView imageView, @NonNull TextView initial,
      @NonNull TextView maskedCardNumber) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.imageView = imageView;
    this.initial = initial;
    this.maskedCardNumber = maskedCardNumber;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so callers always state the parent and whether to
   * attach.
   */
  @NonNull
  public static TopCardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only to build layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.top_cards_list, parent, false);
    // When true, the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopCardsListBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the error after the block reports the right view.
    int id;
    // Any null lookup jumps past the return; for example, if initial is missing, cardName and
    // imageView were found but id is ViewIds.initial at the throw.
    missingId: {
      id = ViewIds.cardName;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.initial;
      TextView initial = ViewBindings.findChildViewById(rootView, id);
      if (initial == null) {
        break missingId;
      }

      id = ViewIds.maskedCardNumber;
      TextView maskedCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (maskedCardNumber == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other root type fails at this cast.
      return new TopCardsListBinding((ConstraintLayout) rootView, cardName, imageView, initial,
          maskedCardNumber);
    }
    // The resource name, rather than the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
