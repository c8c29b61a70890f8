package org.melrara.smartsupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import org.melrara.smartsupport.R;

/**
 * A view binding class for the layout file {@code activity_client_listing.xml}.
 * <p>
 * This class implements the {@code ViewBinding} interface, making it suitable for use in scenarios
 * requiring view binding functionality.
 *
 * @see ViewBinding
 */
public final class ActivityClientListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The progressBar field represents the progress bar view in the layout file.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * A RecyclerView that displays a list of clients.
   *
   * @see R.id.rv_client_list
   */
  @NonNull
  public final RecyclerView rvClientList;

  /**
   * A MaterialToolbar that displays the toolbar at the top of the screen.
   *
   * @see R.id.toolbar_home
   */
  @NonNull
  public final MaterialToolbar toolbarHome;

  /**
   * A TextView that displays the client title.
   *
   * @see R.id.tv_client_title
   */
  @NonNull
  public final TextView tvClientTitle;

  /**
   * The view with the ID {@code view_toolbar_home}.
   *
   * @see R.id.view_toolbar_home
   */
  @NonNull
  public final View viewToolbarHome;

  private ActivityClientListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvClientList,
      @NonNull MaterialToolbar toolbarHome, @NonNull TextView tvClientTitle,
      @NonNull View viewToolbarHome) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvClientList = rvClientList;
    this.toolbarHome = toolbarHome;
    this.tvClientTitle = tvClientTitle;
    this.viewToolbarHome = viewToolbarHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of the `activity_client_listing` layout file without a parent.
   * @param inflater The LayoutInflater to inflate the layout.
   * @return A new instance of the `ActivityClientListingBinding` class.
   */
  @NonNull
  public static ActivityClientListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds the layout file.
   *
   * @param inflater The LayoutInflater used to inflate the layout file.
   * @param parent The parent ViewGroup to attach the layout file to.
   * @param attachToParent Whether to attach the layout file to the parent ViewGroup.
   * @return The ActivityClientListingBinding instance bound to the inflated layout file.
   */
  @NonNull
  public static ActivityClientListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_client_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientListingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_client_list;
      RecyclerView rvClientList = rootView.findViewById(id);
      if (rvClientList == null) {
        break missingId;
      }

      id = R.id.toolbar_home;
      MaterialToolbar toolbarHome = rootView.findViewById(id);
      if (toolbarHome == null) {
        break missingId;
      }

      id = R.id.tv_client_title;
      TextView tvClientTitle = rootView.findViewById(id);
      if (tvClientTitle == null) {
        break missingId;
      }

      id = R.id.view_toolbar_home;
      View viewToolbarHome = rootView.findViewById(id);
      if (viewToolbarHome == null) {
        break missingId;
      }

      return new ActivityClientListingBinding((ConstraintLayout) rootView, progressBar,
          rvClientList, toolbarHome, tvClientTitle, viewToolbarHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
