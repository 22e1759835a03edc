/*
 * One click listener type serves the whole feedback dialog, and kind chooses the action. Kind 0
 * and unknown kinds dismiss, kinds 1 to 4 ask the dialog to recheck its submit state, and kind 5
 * runs the submit step. The submit step reads the dialog's binding and currentPage. It moves from
 * the problem page to the feedback page, and from there to sending an email and showing the thanks
 * page.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.binding2.FeedbackDialogBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackFragment owner;
    public final int kind;

    public FeedbackClickListener(FeedbackFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                DialogFragment dialog = this.owner;
                dialog.dismiss();
                break;
            }
            case 1: {
                FeedbackFragment dialog = this.owner;
                dialog.refreshSubmitState();
                break;
            }
            case 2: {
                FeedbackFragment dialog = this.owner;
                dialog.refreshSubmitState();
                break;
            }
            case 3: {
                FeedbackFragment dialog = this.owner;
                dialog.refreshSubmitState();
                break;
            }
            case 4: {
                FeedbackFragment dialog = this.owner;
                dialog.refreshSubmitState();
                break;
            }
            case 5: {
                FeedbackFragment dialog = this.owner;
                // Reasons are gathered in the fixed order three, one, two, four, whatever order
                // the boxes were ticked. They are only used on the feedback page.
                ArrayList reasons = new ArrayList<>();
                if (((FeedbackDialogBinding) dialog.getBinding()).checkBoxThree.isChecked()) {
                    reasons.add(dialog.getString(2131887136));
                }
                if (((FeedbackDialogBinding) dialog.getBinding()).checkBoxOne.isChecked()) {
                    reasons.add(dialog.getString(2131887134));
                }
                if (((FeedbackDialogBinding) dialog.getBinding()).checkBoxTwo.isChecked()) {
                    reasons.add(dialog.getString(2131887135));
                }
                if (((FeedbackDialogBinding) dialog.getBinding()).checkBoxFour.isChecked()) {
                    reasons.add(dialog.getString(2131887138));
                }

                // On any page other than "problem" or "feedback", such as "thanks", this kind does
                // nothing.
                if (Intrinsics.areEqual(dialog.currentPage, "problem")) {
                    dialog.showPage("feedback");
                    ((FeedbackDialogBinding) dialog.getBinding()).submitButton.setText(2131886158);
                } else if (Intrinsics.areEqual(dialog.currentPage, "feedback")) {
                    Editable content = ((FeedbackDialogBinding) dialog.getBinding()).detailEdit.getText();
                    String str = "";
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps. The
                    // recipient and subject travel as extras.
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, dialog.getString(2131886306));
                    java.util.Iterator iterator = reasons.iterator();
                    while (iterator.hasNext()) {
                        str = str + iterator.next() + "\n";
                    }
                    // The body is one reason per line, then a blank line, then the detail text.
                    // Reasons A and B with detail "slow" give "A\nB\n\nslow".
                    intent.putExtra(Intent.EXTRA_TEXT, str + "\n" + content);
                    try {
                        // Any exception from the launch is printed and swallowed, so the thanks
                        // page is still shown.
                        dialog.startActivity(Intent.createChooser(intent, dialog.getString(2131886306)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.showPage("thanks");
                }
                break;
            }
            default: {
                DialogFragment dialog = this.owner;
                dialog.dismiss();
                break;
            }
        }
    }
}
