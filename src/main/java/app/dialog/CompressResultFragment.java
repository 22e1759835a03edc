/*
 * Shows the result of a file compression: the original and new file names, both sizes in
 * kilobytes, and the percentage by which the size shrank. restoreState reads everything from the
 * fragment arguments (the new file's Uri, the original DocFile and both sizes). It derives a File
 * from the Uri path and fills the bound text views, so it needs the binding to exist already.
 * inflateBinding checks the layout's required children one by one before building the binding.
 * observeData wires the cancel button and the shadow panel to click handlers, and kilobytesText
 * formats every size shown.
 */
package app.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import app.binding2.CompressResultBinding;
import app.ui2.BaseBindingDialogFragment;
import com.bumptech.glide.AppHelpers;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.shadow.ShadowLayout;
import com.torvozo.data.model.DocFile;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.math.BigDecimal;
import androidx.viewbinding.ViewBindings;

public final class CompressResultFragment extends BaseBindingDialogFragment<CompressResultBinding> {

    /**
     * Uri of the compressed output, read from the "uri_new_file" argument. Its path also supplies
     * the name shown for the new file.
     */
    public Uri uri;
    /**
     * Size of the source file, read from "size_file_origin". It is the divisor when the reduction
     * percentage is computed.
     */
    public float originalSizeMb;
    /**
     * Built from uri.getPath() in restoreState, so it can only be set after uri is.
     */
    public File fileFromUri;
    public DocFile originFile;
    /**
     * Boxed because getArguments may return null. It is read from "size_file_compressed" and must
     * be non-null by the time the percentage is computed.
     */
    public Float compressedSizeMb;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host context is checked first. When it does not match, the parent fragment is tried
        // next.
        if (context instanceof CompressResultListener) {
            CompressResultListener listener = (CompressResultListener) context;
            return;
        }
        try {
            // requireParentFragment throws when there is no parent fragment. The catch keeps
            // attachment from failing in that case.
            Fragment listener = requireParentFragment();
            if (listener instanceof CompressResultListener) {
                return;
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public final Object inflateBinding() {
        View view = getLayoutInflater().inflate(2131558524, null, false);
        // missingId is advanced before each lookup. When a lookup returns null, the message below
        // reports exactly that view. The layouts, guideline, images and linear layouts checked
        // here only have to be present.
        int missingId = 2131362061;
        ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(view, 2131362061);
        if (shadowLayout != null) {
            missingId = 2131362221;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362221) != null) {
                missingId = 2131362226;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362226) != null) {
                    missingId = 2131362229;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362229) != null) {
                        missingId = 2131362464;
                        if ((Guideline) ViewBindings.findChildViewById(view, 2131362464) != null) {
                            missingId = 2131362509;
                            if ((ImageView) ViewBindings.findChildViewById(view, 2131362509) != null) {
                                missingId = 2131362598;
                                if ((ImageView) ViewBindings.findChildViewById(view, 2131362598) != null) {
                                    missingId = 2131362632;
                                    if ((RoundedImageView) ViewBindings.findChildViewById(view, 2131362632) != null) {
                                        missingId = 2131362633;
                                        if ((RoundedImageView) ViewBindings.findChildViewById(view, 2131362633) != null) {
                                            missingId = 2131362736;
                                            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362736) != null) {
                                                missingId = 2131362737;
                                                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362737) != null) {
                                                    missingId = 2131363053;
                                                    TextView originFileNameText = (TextView) ViewBindings.findChildViewById(view, 2131363053);
                                                    if (originFileNameText != null) {
                                                        missingId = 2131363054;
                                                        TextView newFileNameText = (TextView) ViewBindings.findChildViewById(view, 2131363054);
                                                        if (newFileNameText != null) {
                                                            missingId = 2131363444;
                                                            TextView originalSizeText = (TextView) ViewBindings.findChildViewById(view, 2131363444);
                                                            if (originalSizeText != null) {
                                                                missingId = 2131363445;
                                                                TextView compressedSizeText = (TextView) ViewBindings.findChildViewById(view, 2131363445);
                                                                if (compressedSizeText != null) {
                                                                    missingId = 2131363642;
                                                                    TextView cancelButton = (TextView) ViewBindings.findChildViewById(view, 2131363642);
                                                                    if (cancelButton != null) {
                                                                        missingId = 2131363710;
                                                                        TextView reducedPercentText = (TextView) ViewBindings.findChildViewById(view, 2131363710);
                                                                        if (reducedPercentText != null) {
                                                                            missingId = 2131363739;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131363739) != null) {
                                                                                missingId = 2131363783;
                                                                                View lineView = ViewBindings.findChildViewById(view, 2131363783);
                                                                                if (lineView != null) {
                                                                                    // Only the root, the shadow panel, six text views
                                                                                    // and the line view go into the binding. The other
                                                                                    // views checked above are not kept.
                                                                                    return new CompressResultBinding(
                                                                                            (FrameLayout) view, shadowLayout,
                                                                                            originFileNameText, newFileNameText,
                                                                                            originalSizeText, compressedSizeText,
                                                                                            cancelButton, reducedPercentText,
                                                                                            lineView);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID into its full resource name for the message. The resulting
        // NullPointerException aborts inflation.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void restoreState(Bundle bundle) {
        Bundle arguments = getArguments();
        // Each read fetches getArguments again. When the bundle is null or lacks the key, the
        // checkNotNull that follows throws NullPointerException. This fragment therefore cannot be
        // shown without "uri_new_file" and "file_origin".
        Uri newFileUri = arguments != null ? (Uri) arguments.getParcelable("uri_new_file") : null;
        Intrinsics.checkNotNull(newFileUri);
        this.uri = newFileUri;
        Bundle arguments2 = getArguments();
        // getFloat returns 0 for a missing key, so this value is null only when there are no
        // arguments at all. The uri check above has already ruled that out.
        Float originalSizeMb =
                arguments2 != null ? Float.valueOf(arguments2.getFloat("size_file_origin")) : null;
        Intrinsics.checkNotNull(originalSizeMb);
        this.originalSizeMb = originalSizeMb;
        Bundle arguments3 = getArguments();
        // Not checked here. It is checked just before the percentage is computed below, and a
        // missing key again gives 0.
        this.compressedSizeMb = arguments3 != null ? Float.valueOf(arguments3.getFloat("size_file_compressed")) : null;
        Bundle arguments4 = getArguments();
        DocFile originFile = arguments4 != null ? (DocFile) arguments4.getParcelable("file_origin") : null;
        Intrinsics.checkNotNull(originFile);
        this.originFile = originFile;
        // uri must be set before fileFromUri is derived from it. An unset field raises the
        // uninitialized-property error.
        Uri uri1 = this.uri;
        if (uri1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uri");
            throw null;
        }
        String path = uri1.getPath();
        // getPath returns null for a Uri without a path part, which throws here.
        Intrinsics.checkNotNull(path);
        // Only this File's name, the last path segment, is used, as the new file's displayed name.
        this.fileFromUri = new File(path);
        float f = this.originalSizeMb;
        TextView textView = ((CompressResultBinding) getBinding()).originalSizeText;
        // Example: an original size of 12345.6 is shown as "12345 Kb".
        textView.setText(kilobytesText(f));
        CompressResultBinding binding = (CompressResultBinding) getBinding();
        File file = this.fileFromUri;
        if (file == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileFromUri");
            throw null;
        }
        String name = file.getName();
        binding.newFileNameText.setText(name);
        TextView textView2 = ((CompressResultBinding) getBinding()).compressedSizeText;
        textView2.setText(kilobytesText(this.compressedSizeMb));
        TextView textView3 = ((CompressResultBinding) getBinding()).reducedPercentText;
        Intrinsics.checkNotNull(this.compressedSizeMb);
        // The reduction is 100 minus the compressed size as a percentage of the original, and the
        // int cast truncates it toward zero. Original 300 and compressed 100 give 100 - 33.33 =
        // 66.67, shown as "66 %". A compressed size larger than the original gives a negative
        // figure.
        float f2 = (int) ((((float) 100) - ((this.compressedSizeMb.floatValue() / f) * ((float) 100))));
        textView3.setText(((int) f2) + " %");
        CompressResultBinding binding2 = (CompressResultBinding) getBinding();
        DocFile docFile = this.originFile;
        if (docFile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("docFileOrigin");
            throw null;
        }
        // The origin name comes from the DocFile itself, while the new name comes from the output
        // path.
        String name2 = docFile.getFileName();
        binding2.originFileNameText.setText(name2);
    }

    @Override
    public final void observeData() {
        ((CompressResultBinding) getBinding()).cancelButton.setOnClickListener(new DispatchClickListener(this, 3));
        AppHelpers.onClick(((CompressResultBinding) getBinding()).shadowLayout, new UiActionHandler(this, 0));
    }

    @Override
    public final void setupViews() {
    }

    /**
     * Sizes are kilobyte floats (FileUtils2.fileSizeKb), cut to their first four characters (the
     * size keeps at least all its whole digits) and given a " Kb" suffix.
     */
    private static String kilobytesText(Object size) {
        // toPlainString avoids exponent notation. A Float of 1.0E-5 becomes "0.000010", which the
        // cut below turns into "0.00 Kb". A null size becomes the text "null", which BigDecimal
        // rejects with NumberFormatException.
        String text = new BigDecimal(String.valueOf(size)).toPlainString();
        int dot = text.indexOf('.');
        // With no dot, the whole string is kept. Otherwise the kept length is the larger of 4 and
        // the dot's index. So 123.456 gives "123. Kb", and 1.5, already shorter than four
        // characters, stays "1.5 Kb".
        return StringsKt.take(text, dot < 0 ? text.length() : Math.max(4, dot)).concat(" Kb");
    }
}
