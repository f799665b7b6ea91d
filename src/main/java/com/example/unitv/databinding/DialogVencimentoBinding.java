/*
 * Binds the dialog_vencimento layout. inflate builds the view tree and passes its root to bind.
 * bind looks up the button and the two text views by id in a fixed order, then casts the root to
 * LinearLayout. The first lookup that returns null ends the chain, and that view's resource name
 * goes into a NullPointerException, so a binding exists only when all three children were found.
 * Every field is final and is set once by the private constructor, which only bind calls.
 */
package com.example.unitv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.unitv.R;

public final class DialogVencimentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The non-null promise holds because bind throws before construction whenever this lookup fails.
   */
  @NonNull
  public final AppCompatButton btnOkVencimento;

  @NonNull
  public final TextView txtMensagemVencimento;

  @NonNull
  public final TextView txtQRCodeLabel;

  /**
   * Private, so a binding can only come from bind after every lookup has succeeded.
   */
  private DialogVencimentoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOkVencimento, @NonNull TextView txtMensagemVencimento,
      @NonNull TextView txtQRCodeLabel) {
    this.rootView = rootView;
    this.btnOkVencimento = btnOkVencimento;
    this.txtMensagemVencimento = txtMensagemVencimento;
    this.txtQRCodeLabel = txtQRCodeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVencimentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVencimentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but attach is always false; the attachToParent flag
    // then decides whether to add the view, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_vencimento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVencimentoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnOkVencimento;
      // The generic result type comes from the assignment, so a view with this id but of another
      // class causes a ClassCastException here rather than a null.
      AppCompatButton btnOkVencimento = ViewBindings.findChildViewById(rootView, id);
      if (btnOkVencimento == null) {
        break missingId;
      }

      id = R.id.txtMensagemVencimento;
      TextView txtMensagemVencimento = ViewBindings.findChildViewById(rootView, id);
      if (txtMensagemVencimento == null) {
        break missingId;
      }

      id = R.id.txtQRCodeLabel;
      TextView txtQRCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtQRCodeLabel == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so a wrong root type surfaces
      // after the missing-view checks.
      return new DialogVencimentoBinding((LinearLayout) rootView, btnOkVencimento,
          txtMensagemVencimento, txtQRCodeLabel);
    }
    // For example, if txtQRCodeLabel is absent, the first two checks pass and id still holds
    // R.id.txtQRCodeLabel, so the message ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
