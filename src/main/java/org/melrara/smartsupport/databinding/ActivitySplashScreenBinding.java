package org.melrara.smartsupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.melrara.smartsupport.R;

/**
 * A view binding class for the layout file {@code activity_splash_screen.xml}.
 * <p>
 * This class implements the {@code ViewBinding} interface, making it suitable for use in scenarios
 * requiring view binding functionality.
 *
 * @see ViewBinding
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ImageView ivSmartLogo;

    private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSmartLogo) {
        this.rootView = rootView;
        this.ivSmartLogo = ivSmartLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
   * Inflates the layout file and returns an instance of the {@code ActivitySplashScreenBinding} class.
   * @param inflater The LayoutInflater used to inflate the layout file.
   * @return An instance of the {@code ActivitySplashScreenBinding} class.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout file {@code activity_splash_screen}.
   * <p>
   * The layout file is inflated into a view, which can then be used to access the views in the layout.
   * The optional parameters can be used to specify the parent view and whether to attach the inflated
   * view to the parent.
   * @param inflater The {@code LayoutInflater} used to inflate the layout file.
   * @param parent The optional parent view to attach the inflated view to.
   * @param attachToParent Whether to attach the inflated view to the parent.
   * @return An instance of the {@code ActivitySplashScreenBinding} class.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_smart_logo;
      ImageView ivSmartLogo = rootView.findViewById(id);
      if (ivSmartLogo == null) {
        break missingId;
      }

      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, ivSmartLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
