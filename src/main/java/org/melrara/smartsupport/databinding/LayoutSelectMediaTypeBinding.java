/*
 * Binds the layout_select_media_type layout to its root ConstraintLayout and to three TextView
 * fields, civFile, civImg and civVideo, whose resource IDs use the same names as the fields. The
 * inflate methods create the view tree and call bind. bind resolves each ID and returns the
 * binding only when all three views are present.
 */
package org.melrara.smartsupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.melrara.smartsupport.R;

public final class LayoutSelectMediaTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView civFile;

  @NonNull
  public final TextView civImg;

  @NonNull
  public final TextView civVideo;

  private LayoutSelectMediaTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView civFile, @NonNull TextView civImg, @NonNull TextView civVideo) {
    this.rootView = rootView;
    this.civFile = civFile;
    this.civImg = civImg;
    this.civVideo = civVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectMediaTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectMediaTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that bind receives the layout's own root. Inflating
    // with attachToRoot set to true would return the parent instead, so attaching is done
    // afterwards through addView.
    View root = inflater.inflate(R.layout.layout_select_media_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectMediaTypeBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return and falls through to the error path,
    // with id set to the view that was not found.
    missingId: {
      id = R.id.civFile;
      TextView civFile = rootView.findViewById(id);
      if (civFile == null) {
        break missingId;
      }

      id = R.id.civImg;
      TextView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.civVideo;
      TextView civVideo = rootView.findViewById(id);
      if (civVideo == null) {
        break missingId;
      }

      return new LayoutSelectMediaTypeBinding((ConstraintLayout) rootView, civFile, civImg,
          civVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
