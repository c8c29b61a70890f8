/*
 * Binds the layout_no_internet layout to references for its retry button, its image, and its title
 * and description texts. It also exposes the root ConstraintLayout a second time as clNoInternet.
 * inflate builds the view tree and delegates to bind, which checks the four child IDs in turn and
 * throws a NullPointerException naming the first one absent from the tree.
 */
package org.melrara.smartsupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.melrara.smartsupport.R;

public final class LayoutNoInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRetry;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout clNoInternet;

  @NonNull
  public final ImageView ivNoInternet;

  @NonNull
  public final TextView tvNoInternetDescription;

  @NonNull
  public final TextView tvNoInternetTitle;

  private LayoutNoInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRetry, @NonNull ConstraintLayout clNoInternet,
      @NonNull ImageView ivNoInternet, @NonNull TextView tvNoInternetDescription,
      @NonNull TextView tvNoInternetTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.clNoInternet = clNoInternet;
    this.ivNoInternet = ivNoInternet;
    this.tvNoInternetDescription = tvNoInternetDescription;
    this.tvNoInternetTitle = tvNoInternetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoInternetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_retry, iv_no_internet, tv_no_internet_description,
    // tv_no_internet_title. For example, if only the title is missing, id still equals
    // R.id.tv_no_internet_title when the block is left, and the exception names that resource.
    missingId: {
      id = R.id.btn_retry;
      AppCompatButton btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      // There is no findViewById call here because the root view itself fills this field. It can
      // never cause a missing-ID error, but the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      ConstraintLayout clNoInternet = (ConstraintLayout) rootView;

      id = R.id.iv_no_internet;
      ImageView ivNoInternet = rootView.findViewById(id);
      if (ivNoInternet == null) {
        break missingId;
      }

      id = R.id.tv_no_internet_description;
      TextView tvNoInternetDescription = rootView.findViewById(id);
      if (tvNoInternetDescription == null) {
        break missingId;
      }

      id = R.id.tv_no_internet_title;
      TextView tvNoInternetTitle = rootView.findViewById(id);
      if (tvNoInternetTitle == null) {
        break missingId;
      }

      return new LayoutNoInternetBinding((ConstraintLayout) rootView, btnRetry, clNoInternet,
          ivNoInternet, tvNoInternetDescription, tvNoInternetTitle);
    }
    // getResourceName turns the numeric ID back into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
