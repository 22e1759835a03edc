/*
 * Holds one deferred value behind a zero-argument function: invoke switches on kind and either
 * returns the stored source, asks a nested provider for its value, makes an iterator, opens a
 * spinner popup, reads a view model store, or checks a preferences file. Providers can nest, so a
 * kind-1 provider whose source is a kind-0 provider yields that fragment.
 */
package app.docaction;

import androidx.lifecycle.ViewModelStoreOwner;

import com.skydoves.powerspinner.PowerSpinnerView;

import app.doclist.ActivityStoreProvider;
import app.util3.ParentFragmentProvider;
import app.scanlist.ScannedPdfFragment;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeferredProvider extends Lambda implements Function0 {

    // Selects which value this provider returns.
    public final int kind;

    /**
     * Held until invoke and never computed at construction; its required type depends on kind, and
     * a mismatched pair fails with a ClassCastException inside invoke.
     */
    public final Object source;

    public DeferredProvider(Object obj, int i) {
        super(0);
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (DocumentListFragment) this.source;
            case 1:
                return (ViewModelStoreOwner) ((DeferredProvider) this.source).invoke();
            case 2:
                return (ScannedPdfFragment) this.source;
            case 3:
                return (ViewModelStoreOwner) ((DeferredProvider) this.source).invoke();
            case 4:
                // Builds a new iterator on each call, so every caller walks the list from its
                // first element.
                return ((ArrayList) this.source).iterator();
            case 5:
                PowerSpinnerView this_apply = (PowerSpinnerView) this.source;
                // The spinner opens its own popup, with its arrow and animation style; a call
                // made while it is already showing does nothing.
                if (!this_apply.isShowing()) {
                    this_apply.show();
                }
                return Unit.INSTANCE;
            case 6:
                return ((ViewModelStoreOwner) this.source).getViewModelStore();
            case 7:
                return (ViewModelStoreOwner) ((ActivityStoreProvider) this.source).invoke();
            case 10:
                return (ViewModelStoreOwner) ((ParentFragmentProvider) this.source).invoke();
            // Kinds 8, 9 and any other unlisted value land here; the source must be a
            // ProviderLambda that yields the file.
            default:
                File file = (File) ((ProviderLambda) this.source).invoke();
                // The extension is the text after the last dot, so settings.preferences_pb passes
                // while settings.preferences_pb.bak yields bak and throws.
                if (FilesKt.getExtension(file).equals("preferences_pb")) {
                    return file;
                }
                throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString());
        }
    }
}
