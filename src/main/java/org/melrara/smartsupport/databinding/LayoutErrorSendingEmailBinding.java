/*
 * Binds the layout_error_sending_email layout, whose root is a RelativeLayout, to typed references
 * for its btn_ok button and its ll_error_icon container. Both inflate overloads inflate the layout
 * and hand the root to bind. bind looks up each child by ID and either returns a complete binding
 * or throws an exception that names the missing view.
 */
package org.melrara.smartsupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import org.melrara.smartsupport.R;

public final class LayoutErrorSendingEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final LinearLayout llErrorIcon;

  private LayoutErrorSendingEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull LinearLayout llErrorIcon) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llErrorIcon = llErrorIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorSendingEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attaching, so the root gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorSendingEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error_sending_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorSendingEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_error_icon;
      LinearLayout llErrorIcon = rootView.findViewById(id);
      if (llErrorIcon == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. If bind is given a view of another type, it
      // throws ClassCastException here instead of the NullPointerException below.
      return new LayoutErrorSendingEmailBinding((RelativeLayout) rootView, btnOk, llErrorIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
