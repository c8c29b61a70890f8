/*
 * Binds the layout_success_alert_after_sending_mail layout to its ConstraintLayout root, a btnOk
 * button and a civ_done image drawn by the CircleImageView library. Callers get it from inflate,
 * which inflates the layout and passes the root to bind, or from bind directly with a view they
 * already hold. The fields are fixed after construction.
 */
package org.melrara.smartsupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import org.melrara.smartsupport.R;

public final class LayoutSuccessAlertAfterSendingMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final CircleImageView civDone;

  private LayoutSuccessAlertAfterSendingMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull CircleImageView civDone) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.civDone = civDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuccessAlertAfterSendingMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuccessAlertAfterSendingMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_success_alert_after_sending_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuccessAlertAfterSendingMailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID is btnOk in camel case, unlike the underscored civ_done below, so the layout must
      // declare it with exactly that name for the lookup to succeed.
      id = R.id.btnOk;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.civ_done;
      // findViewById is generic, so the result is typed as CircleImageView through the assignment.
      // A view with this ID of another type would throw ClassCastException at this line.
      CircleImageView civDone = rootView.findViewById(id);
      if (civDone == null) {
        break missingId;
      }

      return new LayoutSuccessAlertAfterSendingMailBinding((ConstraintLayout) rootView, btnOk,
          civDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
