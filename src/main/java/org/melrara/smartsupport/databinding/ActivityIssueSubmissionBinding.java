package org.melrara.smartsupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import org.melrara.smartsupport.R;

/**
 * A view binding class for the layout file {@code activity_issue_submission.xml}.
 * <p>
 * This class implements the {@code ViewBinding} interface, making it suitable for use in scenarios
 * requiring view binding functionality.
 *
 * @see ViewBinding
 */
public final class ActivityIssueSubmissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Button that is used to submit the issue.
   */
  @NonNull
  public final AppCompatButton btnSubmitIssue;

  /**
   * The root ConstraintLayout of this layout.
   *
   * @see ConstraintLayout
   */
  @NonNull
  public final ConstraintLayout clSubmitIssue;

  /**
   * A EditText view that is used to enter the email address.
   *
   * @see R.id.et_email_id
   */
  @NonNull
  public final EditText etEmailId;

  /**
   * The EditText view that is used to enter the issue description.
   *
   * @see R.id.et_issue_description
   */
  @NonNull
  public final EditText etIssueDescription;

  /**
   * The EditText view that is used to enter the mobile number.
   *
   * @see R.id.et_mobile_number
   */
  @NonNull
  public final EditText etMobileNumber;

  /**
   * The EditText view that is used to enter the username or id.
   *
   * @see R.id.et_username_or_id
   */
  @NonNull
  public final EditText etUsernameOrId;

  /**
   * The FloatingActionButton for attachments.
   *
   * @see R.id.fab_attach
   */
  @NonNull
  public final FloatingActionButton fabAttach;

  /**
   * The close ImageView.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Binding of the included layout {@code layout_no_internet}.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  /**
   * The attachment LinearLayout.
   */
  @NonNull
  public final LinearLayout llAttachment;

  /**
   * The LinearLayout holding the name and date of registration.
   */
  @NonNull
  public final LinearLayout llNameDate;

  /**
   * TextInputLayout for the description of the issue.
   */
  @NonNull
  public final TextInputLayout tilDescription;

  /**
   * TextInputLayout for the email address.
   */
  @NonNull
  public final TextInputLayout tilEmail;

  /**
   * TextInputLayout for the mobile number.
   */
  @NonNull
  public final TextInputLayout tilMobile;

  /**
   * TextInputLayout for the username or id.
   */
  @NonNull
  public final TextInputLayout tilUsernameOrId;

  /**
   * A MaterialToolbar that is used to display the toolbar for the issue registration screen.
   */
  @NonNull
  public final MaterialToolbar toolbarIssueRegistration;

  /**
   * A TextView that displays the attachment count.
   */
  @NonNull
  public final TextView tvAttachmentCount;

  /**
   * A TextView that displays the name of the client.
   */
  @NonNull
  public final TextView tvClientName;

  /**
   * A TextView that displays the date of registration.
   */
  @NonNull
  public final TextView tvDateOfRegistration;

  /**
   * The view with the ID {@code view_toolbar_issue_registration}.
   */
  @NonNull
  public final View viewToolbarIssueRegistration;

  private ActivityIssueSubmissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmitIssue, @NonNull ConstraintLayout clSubmitIssue,
      @NonNull EditText etEmailId, @NonNull EditText etIssueDescription,
      @NonNull EditText etMobileNumber, @NonNull EditText etUsernameOrId,
      @NonNull FloatingActionButton fabAttach, @NonNull ImageView ivClose,
      @NonNull LayoutNoInternetBinding layoutNoInternet, @NonNull LinearLayout llAttachment,
      @NonNull LinearLayout llNameDate, @NonNull TextInputLayout tilDescription,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilMobile,
      @NonNull TextInputLayout tilUsernameOrId,
      @NonNull MaterialToolbar toolbarIssueRegistration, @NonNull TextView tvAttachmentCount,
      @NonNull TextView tvClientName, @NonNull TextView tvDateOfRegistration,
      @NonNull View viewToolbarIssueRegistration) {
    this.rootView = rootView;
    this.btnSubmitIssue = btnSubmitIssue;
    this.clSubmitIssue = clSubmitIssue;
    this.etEmailId = etEmailId;
    this.etIssueDescription = etIssueDescription;
    this.etMobileNumber = etMobileNumber;
    this.etUsernameOrId = etUsernameOrId;
    this.fabAttach = fabAttach;
    this.ivClose = ivClose;
    this.layoutNoInternet = layoutNoInternet;
    this.llAttachment = llAttachment;
    this.llNameDate = llNameDate;
    this.tilDescription = tilDescription;
    this.tilEmail = tilEmail;
    this.tilMobile = tilMobile;
    this.tilUsernameOrId = tilUsernameOrId;
    this.toolbarIssueRegistration = toolbarIssueRegistration;
    this.tvAttachmentCount = tvAttachmentCount;
    this.tvClientName = tvClientName;
    this.tvDateOfRegistration = tvDateOfRegistration;
    this.viewToolbarIssueRegistration = viewToolbarIssueRegistration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout file without a parent and binds its views.
   * @param inflater The LayoutInflater used to inflate the layout file.
   * @return The ActivityIssueSubmissionBinding instance that contains the views of the layout file.
   */
  @NonNull
  public static ActivityIssueSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout file {@code activity_issue_submission}.
   * <p>
   * This method uses the provided {@code inflater} to inflate the layout file and then binds the
   * layout file's views to the corresponding properties in the {@code ActivityIssueSubmissionBinding}
   * instance.
   * @param inflater The LayoutInflater used to inflate the layout file.
   * @param parent The parent view to which the inflated layout file is attached.
   * @param attachToParent Whether to attach the inflated layout file to the parent view.
   * @return The {@code ActivityIssueSubmissionBinding} instance bound to the inflated layout file.
   */
  @NonNull
  public static ActivityIssueSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_issue_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueSubmissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_submit_issue;
      AppCompatButton btnSubmitIssue = rootView.findViewById(id);
      if (btnSubmitIssue == null) {
        break missingId;
      }

      ConstraintLayout clSubmitIssue = (ConstraintLayout) rootView;

      id = R.id.et_email_id;
      EditText etEmailId = rootView.findViewById(id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.et_issue_description;
      EditText etIssueDescription = rootView.findViewById(id);
      if (etIssueDescription == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      EditText etMobileNumber = rootView.findViewById(id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_username_or_id;
      EditText etUsernameOrId = rootView.findViewById(id);
      if (etUsernameOrId == null) {
        break missingId;
      }

      id = R.id.fab_attach;
      FloatingActionButton fabAttach = rootView.findViewById(id);
      if (fabAttach == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_no_internet;
      View layoutNoInternet = rootView.findViewById(id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = R.id.ll_attachment;
      LinearLayout llAttachment = rootView.findViewById(id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.ll_name_date;
      LinearLayout llNameDate = rootView.findViewById(id);
      if (llNameDate == null) {
        break missingId;
      }

      id = R.id.til_description;
      TextInputLayout tilDescription = rootView.findViewById(id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = rootView.findViewById(id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_mobile;
      TextInputLayout tilMobile = rootView.findViewById(id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.til_username_or_id;
      TextInputLayout tilUsernameOrId = rootView.findViewById(id);
      if (tilUsernameOrId == null) {
        break missingId;
      }

      id = R.id.toolbar_issue_registration;
      MaterialToolbar toolbarIssueRegistration = rootView.findViewById(id);
      if (toolbarIssueRegistration == null) {
        break missingId;
      }

      id = R.id.tv_attachment_count;
      TextView tvAttachmentCount = rootView.findViewById(id);
      if (tvAttachmentCount == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      TextView tvClientName = rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tv_date_of_registration;
      TextView tvDateOfRegistration = rootView.findViewById(id);
      if (tvDateOfRegistration == null) {
        break missingId;
      }

      id = R.id.view_toolbar_issue_registration;
      View viewToolbarIssueRegistration = rootView.findViewById(id);
      if (viewToolbarIssueRegistration == null) {
        break missingId;
      }

      return new ActivityIssueSubmissionBinding((ConstraintLayout) rootView, btnSubmitIssue,
          clSubmitIssue, etEmailId, etIssueDescription, etMobileNumber, etUsernameOrId, fabAttach,
          ivClose, binding_layoutNoInternet, llAttachment, llNameDate, tilDescription, tilEmail,
          tilMobile, tilUsernameOrId, toolbarIssueRegistration, tvAttachmentCount, tvClientName,
          tvDateOfRegistration, viewToolbarIssueRegistration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
