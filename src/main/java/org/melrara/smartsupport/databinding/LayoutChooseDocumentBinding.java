package org.melrara.smartsupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.melrara.smartsupport.R;

/**
 * A view binding class for the layout file {@code layout_choose_document.xml}.
 * <p>
 * This class implements the {@code ViewBinding} interface, making it suitable for use in scenarios
 * requiring view binding functionality.
 *
 * @see ViewBinding
 */
public final class LayoutChooseDocumentBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    /**
   * The file TextView.
   * @see R.id.civFile
   */
  @NonNull
  public final TextView civFile;

  /**
   * The image TextView.
   * @see R.id.civImg
   */
  @NonNull
  public final TextView civImg;

  /**
   * The video TextView.
   * @see R.id.civVideo
   */
  @NonNull
  public final TextView civVideo;

  /**
   * The document LinearLayout.
   * @see R.id.ll_document
   */
  @NonNull
  public final LinearLayout llDocument;

  /**
   * The gallery LinearLayout.
   * @see R.id.ll_gallery
   */
  @NonNull
  public final LinearLayout llGallery;

  /**
   * The video LinearLayout.
   * @see R.id.ll_video
   */
  @NonNull
  public final LinearLayout llVideo;

  private LayoutChooseDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView civFile,
      @NonNull TextView civImg, @NonNull TextView civVideo, @NonNull LinearLayout llDocument,
      @NonNull LinearLayout llGallery, @NonNull LinearLayout llVideo) {
    this.rootView = rootView;
    this.civFile = civFile;
    this.civImg = civImg;
    this.civVideo = civVideo;
    this.llDocument = llDocument;
    this.llGallery = llGallery;
    this.llVideo = llVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout file into a view and returns an instance of the {@code LayoutChooseDocumentBinding} class.
   *
   * @param inflater The {@code LayoutInflater} used to inflate the layout file.
   * @return An instance of the {@code LayoutChooseDocumentBinding} class.
   */
  @NonNull
  public static LayoutChooseDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout file {@code layout_choose_document} into a view and binds its views.
   * @param inflater The LayoutInflater used to inflate the layout file.
   * @param parent The parent view to which the inflated view will be attached.
   * @param attachToParent Whether the inflated view should be attached to the parent view.
   * @return An instance of the {@code LayoutChooseDocumentBinding} class.
   */
  @NonNull
  public static LayoutChooseDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_choose_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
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

      id = R.id.ll_document;
      LinearLayout llDocument = rootView.findViewById(id);
      if (llDocument == null) {
        break missingId;
      }

      id = R.id.ll_gallery;
      LinearLayout llGallery = rootView.findViewById(id);
      if (llGallery == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      return new LayoutChooseDocumentBinding((ConstraintLayout) rootView, civFile, civImg, civVideo,
          llDocument, llGallery, llVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
