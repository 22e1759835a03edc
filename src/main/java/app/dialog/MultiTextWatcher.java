/*
 * One TextWatcher serves several owners, and the owner is cast anew from mode on each text event.
 * File-name fields (types 1, 2 and 7) are validated, and their error hint and save or count
 * control are updated. Type 0 enables Next only for a page number in range. Types 4, 5 and 6 push
 * each query to a view model and toggle a clear or menu icon. The default type enables submit for
 * non-empty text. Type 2 acts only in afterTextChanged; types 0, 1, 4 to 7 and the default act
 * only in onTextChanged; types 3 and 8 act in neither.
 */
package app.dialog;

import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import app.binding2.EditTextBinding;
import app.binding2.FileNameDialogBinding;
import app.binding2.BriteRaBinding;
import app.binding2.PageJumpBinding;
import app.binding2.SearchScannedImageBinding;
import app.binding2.SearchScannedPdfBinding;
import app.britera.HwpViewModel;
import app.search.ScannedImageSearchViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.torvozo.ui.handlefile.scan.stores.search.SearchScannedImageActivity;
import com.torvozo.ui.handlefile.scan.stores.search.SearchScannedPdfActivity;
import com.torvozo.ui.handlefile.signature.FileNameFragment;
import com.torvozo.ui.handlefile.view.hwp.HWPDocumentViewerActivity;
import com.torvozo.ui.setting.FeedbackActivity;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

// Text watcher shared by several screens; "type" selects which screen and behaviour it serves.
public final class MultiTextWatcher implements TextWatcher {
    /**
     * Final, so one watcher keeps one behaviour for its whole life.
     */
    public final int type;
    /**
     * Never reassigned, so a watcher stays bound to the owner it was built with.
     */
    public final Object mode;

    /**
     * obj must be the type the chosen case casts to: 0 PageJumpDialog, 1 DocOptionsFragment, 2
     * FileNameDialogFragment, 3 SearchView, 4 SearchScannedImageActivity, 5 SearchScannedPdfActivity,
     * 6 HWPDocumentViewerActivity, 7 FileNameFragment, 8 TextInputLayout, any other
     * FeedbackActivity. A mismatch throws ClassCastException on the first text event, not here.
     */
    public MultiTextWatcher(Object obj, int i) {
        this.type = i;
        this.mode = obj;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (type) {
            case 2:
                // The path is the Pictures directory under external storage plus the raw,
                // untrimmed text, so typing "scan" shows a path ending in /Pictures/scan. It is
                // written before validation, so it also updates for invalid names.
                String picturePath = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + editable;
                FileNameDialogFragment dialog = (FileNameDialogFragment) this.mode;
                ((FileNameDialogBinding) dialog.getBinding()).pathText.setText(picturePath);
                String name = String.valueOf(editable);
                // All four checks must pass to enable saving. The first and last run on the value
                // returned by StringsKt.trim, but the length and pattern checks run on the raw name.
                if (!StringsKt.isBlank(StringsKt.trim(name).toString()) && name.length() != 0 && !dialog.invalidCharsPattern.containsMatchIn(name) && !StringsKt.contains(StringsKt.trim(name).toString(), "\\", false)) {
                    // For a valid name, the error line is hidden and saving is enabled, returning
                    // before the error branch.
                    com.bumptech.glide.AppHelpers.invisible(((FileNameDialogBinding) dialog.getBinding()).errorText);
                    FileNameDialogFragment.updateSaveButtonState(dialog, true);
                    return;
                }
                // The message goes by the first failing check. "   " is blank after trimming and
                // takes the first message. a\b is neither blank nor empty, so it takes the third
                // message whichever remaining check rejects it.
                com.bumptech.glide.AppHelpers.visible(((FileNameDialogBinding) dialog.getBinding()).errorText);
                if (StringsKt.isBlank(StringsKt.trim(name).toString())) {
                    ((FileNameDialogBinding) dialog.getBinding()).errorText.setText(dialog.getString(2131886695));
                } else if (name.length() == 0) {
                    ((FileNameDialogBinding) dialog.getBinding()).errorText.setText(dialog.getString(2131886694));
                } else {
                    ((FileNameDialogBinding) dialog.getBinding()).errorText.setText(dialog.getString(2131886693));
                }
                // Any failed check leaves saving disabled until a later edit passes all four.
                FileNameDialogFragment.updateSaveButtonState(dialog, false);
                return;
            case 8:
                // TextInputLayout updates its label, counter and placeholder from its own text
                // watcher, so nothing is done here.
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (type) {
            default:
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Fallback query for type 6 when the text is null.
        String str = "";
        switch (type) {
            case 0:
                PageJumpDialog this$0 = (PageJumpDialog) this.mode;
                // Null text leaves the Next button as it was.
                if (charSequence != null) {
                    try {
                        // Empty input disables Next without trying to parse it.
                        if (Intrinsics.areEqual(charSequence.toString(), "")) {
                            this$0.setNextEnabled(false);
                        } else {
                            // With pageCount 10, "0" and "11" disable Next and "10" enables it.
                            // Text that parseInt rejects, such as "12a" or a number beyond int
                            // range, is cleared in the catch. Setting "" fires this watcher again,
                            // which then disables Next on the empty-text path.
                            int pageNumber = Integer.parseInt(charSequence.toString());
                            if (pageNumber >= 1 && pageNumber <= this$0.pageCount) {
                                this$0.setNextEnabled(true);
                            } else {
                                this$0.setNextEnabled(false);
                            }
                        }
                    } catch (Exception e2) {
                        ((PageJumpBinding) this$0.getBinding()).pageInput.setText("");
                    }
                }
                return;
            case 1:
                if (charSequence == null) {
                    return;
                }
                // Same four rejections as type 2: blank after trimming, empty, a match of the
                // owner's invalidCharsPattern anywhere, or a backslash in the trimmed text.
                if (StringsKt.isBlank(StringsKt.trim(charSequence)) || Intrinsics.areEqual(charSequence.toString(), "") || ((DocOptionsFragment) this.mode).invalidCharsPattern.containsMatchIn(charSequence) || StringsKt.contains(StringsKt.trim(charSequence), "\\", false)) {
                    // The hint shows one of three messages, chosen in the same order as type 2,
                    // and count stays disabled until the text passes.
                    com.bumptech.glide.AppHelpers.visible(((EditTextBinding) ((DocOptionsFragment) this.mode).getBinding()).hint);
                    if (StringsKt.isBlank(StringsKt.trim(charSequence))) {
                        ((EditTextBinding) ((DocOptionsFragment) this.mode).getBinding()).hint.setText(((DocOptionsFragment) this.mode).getString(2131886695));
                    } else if (Intrinsics.areEqual(charSequence.toString(), "")) {
                        ((EditTextBinding) ((DocOptionsFragment) this.mode).getBinding()).hint.setText(((DocOptionsFragment) this.mode).getString(2131886694));
                    } else {
                        ((EditTextBinding) ((DocOptionsFragment) this.mode).getBinding()).hint.setText(((DocOptionsFragment) this.mode).getString(2131886693));
                    }
                    ((EditTextBinding) ((DocOptionsFragment) this.mode).getBinding()).count.setEnabled(false);
                    return;
                }
                // Passing text hides the hint and re-enables count.
                com.bumptech.glide.AppHelpers.invisible(((EditTextBinding) ((DocOptionsFragment) this.mode).getBinding()).hint);
                ((EditTextBinding) ((DocOptionsFragment) this.mode).getBinding()).count.setEnabled(true);
                return;
            // Type 2 validates in afterTextChanged, where the final Editable is available.
            case 2:
                return;
            case 3:
                // SearchView refreshes its buttons and notifies its query listener from its own
                // text watcher, so nothing is done here.
                return;
            // Visibility 0 is VISIBLE and 4 is INVISIBLE, so the clear button shows only while
            // text exists. The view model's search runs on every change, including with "" after
            // clearing, and null is treated as "".
            case 4:
                ((SearchScannedImageBinding) ((SearchScannedImageActivity) this.mode).getViewBinding()).clearButton.setVisibility((charSequence != null ? charSequence.toString() : "").length() > 0 ? 0 : 4);
                ((ScannedImageSearchViewModel) ((SearchScannedImageActivity) this.mode).viewModel.getValue()).search(charSequence != null ? charSequence.toString() : "");
                return;
            // Same as type 4 for the PDF search screen, which reaches its view model through
            // getViewModel.
            case 5:
                ((SearchScannedPdfBinding) ((SearchScannedPdfActivity) this.mode).getViewBinding()).clearButton.setVisibility((charSequence != null ? charSequence.toString() : "").length() > 0 ? 0 : 4);
                ((SearchScannedPdfActivity) this.mode).getViewModel().search(charSequence != null ? charSequence.toString() : "");
                return;
            // The menu icon is GONE (8) for null or empty text, so it takes no space, and VISIBLE
            // otherwise.
            case 6:
                ((BriteRaBinding) ((HWPDocumentViewerActivity) this.mode).getViewBinding()).toolbar.menuIcon.setVisibility((charSequence == null || charSequence.length() == 0) ? 8 : 0);
                // The query goes into the MutableStateFlow held by searchState. As with any
                // StateFlow, setting a value equal to the current one emits nothing to collectors.
                HwpViewModel viewModel = ((HWPDocumentViewerActivity) this.mode).getViewModel();
                if (charSequence != null) {
                    str = charSequence.toString();
                }
                ((MutableStateFlow) viewModel.searchState.getValue()).setValue(str);
                return;
            // Same checks and messages as type 1, but the result toggles the fragment's save
            // button through updateSaveButtonState.
            case 7:
                if (charSequence == null) {
                    return;
                }
                if (StringsKt.isBlank(StringsKt.trim(charSequence)) || Intrinsics.areEqual(charSequence.toString(), "") || ((FileNameFragment) this.mode).invalidCharsPattern.containsMatchIn(charSequence) || StringsKt.contains(StringsKt.trim(charSequence), "\\", false)) {
                    com.bumptech.glide.AppHelpers.visible(((EditTextBinding) ((FileNameFragment) this.mode).getBinding()).hint);
                    if (StringsKt.isBlank(StringsKt.trim(charSequence))) {
                        ((EditTextBinding) ((FileNameFragment) this.mode).getBinding()).hint.setText(((FileNameFragment) this.mode).getString(2131886695));
                    } else if (Intrinsics.areEqual(charSequence.toString(), "")) {
                        ((EditTextBinding) ((FileNameFragment) this.mode).getBinding()).hint.setText(((FileNameFragment) this.mode).getString(2131886694));
                    } else {
                        ((EditTextBinding) ((FileNameFragment) this.mode).getBinding()).hint.setText(((FileNameFragment) this.mode).getString(2131886693));
                    }
                    FileNameFragment.updateSaveButtonState((FileNameFragment) this.mode, false);
                    return;
                }
                com.bumptech.glide.AppHelpers.invisible(((EditTextBinding) ((FileNameFragment) this.mode).getBinding()).hint);
                FileNameFragment.updateSaveButtonState((FileNameFragment) this.mode, true);
                return;
            case 8:
                return;
            default:
                // Null text keeps the submit state; any non-empty text, even only spaces, enables
                // it.
                if (charSequence != null) {
                    boolean isEmpty = Intrinsics.areEqual(charSequence.toString(), "");
                    FeedbackActivity activity = (FeedbackActivity) this.mode;
                    if (!isEmpty) {
                        activity.updateSubmitButton(true);
                        return;
                    }
                    activity.updateSubmitButton(false);
                }
                return;
        }
    }

    private final void beforeSequenceOne(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeSequenceTwo(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeSequenceThree(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeSequenceFour(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeSequenceFive(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeSequenceSix(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeSequenceSeven(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeSequenceEight(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeSequenceNine(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeSequenceTen(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeSequenceEleven(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeSequenceTwelve(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void prepareEditable(Editable editable) {
    }

    private final void resetEditable(Editable editable) {
    }

    private final void clearEditable(Editable editable) {
    }

    private final void validateEditable(Editable editable) {
    }

    private final void formatEditable(Editable editable) {
    }

    private final void trimEditable(Editable editable) {
    }

    private final void normalizeEditable(Editable editable) {
    }

    private final void finishEditable(Editable editable) {
    }
}
