package org.melrara.smartsupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.melrara.smartsupport.R;

/**
 * A view binding class for the layout file {@code client_list.xml}.
 * <p>
 * This class implements the {@code ViewBinding} interface, making it suitable for use in scenarios
 * requiring view binding functionality.
 *
 * @see ViewBinding
 */
public final class ClientListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The CardView of a client list item.
   *
   * @see CardView
   */
  @NonNull
  public final CardView cardView;

  /**
   * A ImageView that displays the logo of the client.
   *
   * @see ImageView
   */
  @NonNull
  public final ImageView civLogo;

  /**
   * Text view that displays the name of the client.
   */
  @NonNull
  public final TextView tvClientName;

  private ClientListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView civLogo, @NonNull TextView tvClientName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.civLogo = civLogo;
    this.tvClientName = tvClientName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout file for the client list and returns an instance of the `ClientListBinding` class.
   * @param inflater The LayoutInflater used to inflate the layout file.
   * @return An instance of the `ClientListBinding` class.
   */
  @NonNull
  public static ClientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout file {@code client_list} and returns the binding instance.
   * <p>
   * The layout file is inflated, optionally attached to the provided parent view, and an instance of
   * the `ClientListBinding` class is returned.
   * The `ClientListBinding` class provides access to the views in the layout file.
   * @param inflater The LayoutInflater used to inflate the layout file.
   * @param parent The optional parent view to attach the inflated layout file to.
   * @param attachToParent Whether to attach the inflated layout file to the parent view.
   * @return An instance of the `ClientListBinding` class.
   */
  @NonNull
  public static ClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.client_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.civ_logo;
      ImageView civLogo = rootView.findViewById(id);
      if (civLogo == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      TextView tvClientName = rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      return new ClientListBinding((ConstraintLayout) rootView, cardView, civLogo, tvClientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
