/*
 * Wraps the layout_client_list layout in a binding object that holds direct, non-null references
 * to its root ConstraintLayout and to the child views card_view, civ_logo and ll_client_list. A
 * caller either inflates the layout through one of the two inflate methods, both of which end in
 * bind, or passes an already inflated view straight to bind. The fields are final, so the binding
 * is fixed once it is built.
 */
package org.melrara.smartsupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.melrara.smartsupport.R;

public final class LayoutClientListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView civLogo;

  @NonNull
  public final LinearLayout llClientList;

  private LayoutClientListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView civLogo, @NonNull LinearLayout llClientList) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.civLogo = civLogo;
    this.llClientList = llClientList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while still giving false lets the inflater apply the parent's layout
    // parameters to the root without adding it. Adding happens in the next step only when
    // attachToParent is true, so a caller passing true must supply a non-null parent.
    View root = inflater.inflate(R.layout.layout_client_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClientListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up. A break out of this block therefore reports the first
    // view that findViewById could not find, checked in the order card_view, civ_logo,
    // ll_client_list.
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

      id = R.id.ll_client_list;
      LinearLayout llClientList = rootView.findViewById(id);
      if (llClientList == null) {
        break missingId;
      }

      return new LayoutClientListBinding((ConstraintLayout) rootView, cardView, civLogo,
          llClientList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
