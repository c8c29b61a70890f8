/*
 * Binds the layout_something_went_wrong layout to typed fields: a RelativeLayout root holding a
 * btn_try_again button and an ll_error_icon container. A binding comes either from inflate, which
 * inflates the root and optionally attaches it before calling bind, or from bind on an existing
 * view. bind either returns a complete binding or throws.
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

public final class LayoutSomethingWentWrongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnTryAgain;

  @NonNull
  public final LinearLayout llErrorIcon;

  private LayoutSomethingWentWrongBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnTryAgain, @NonNull LinearLayout llErrorIcon) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.llErrorIcon = llErrorIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as a RelativeLayout, narrowing the View type declared by ViewBinding, so
    // callers can use it without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutSomethingWentWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSomethingWentWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_something_went_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSomethingWentWrongBinding bind(@NonNull View rootView) {
    int id;
    // Checks btn_try_again first, then ll_error_icon. If both are absent, only btn_try_again is
    // reported, because the first failed lookup breaks out at once.
    missingId: {
      id = R.id.btn_try_again;
      AppCompatButton btnTryAgain = rootView.findViewById(id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.ll_error_icon;
      LinearLayout llErrorIcon = rootView.findViewById(id);
      if (llErrorIcon == null) {
        break missingId;
      }

      return new LayoutSomethingWentWrongBinding((RelativeLayout) rootView, btnTryAgain,
          llErrorIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
