package org.melrara.smartsupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.melrara.smartsupport.R;

/**
 * A view binding class for the layout file {@code custom_loader_layout.xml}.
 * <p>
 * This class implements the {@code ViewBinding} interface, making it suitable for use in scenarios
 * requiring view binding functionality.
 *
 * @see ViewBinding
 */
public final class CustomLoaderLayoutBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ProgressBar progressBar;

    private CustomLoaderLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
   * Inflates the custom loader layout and returns an instance of the {@code CustomLoaderLayoutBinding} class.
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return An instance of the {@code CustomLoaderLayoutBinding} class.
   */
  @NonNull
  public static CustomLoaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the custom loader layout and returns an instance of the {@code CustomLoaderLayoutBinding} class.
   * <p>
   * The {@code inflate()} method is used to inflate the layout file into a view and bind the views to the
   * corresponding variables in the {@code CustomLoaderLayoutBinding} class.
   * @param inflater The {@code LayoutInflater} used to inflate the layout.
   * @param parent The parent view to which the inflated view will be attached.
   * @param attachToParent A boolean flag indicating whether the inflated view should be attached to the
   * parent view.
   * @return An instance of the {@code CustomLoaderLayoutBinding} class.
   */
  @NonNull
  public static CustomLoaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_loader_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLoaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new CustomLoaderLayoutBinding((ConstraintLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
