/*
 * Lazy producers keyed by caseIndex. Cases 0, 1, 2 and 4 give a ViewModelProvider.Factory, case 3
 * runs a regex search, and every other index builds a data store file path. For a factory, the
 * owner's own default factory is used when it provides one; otherwise the fragment held in primary
 * supplies its default factory. Each factory case casts primary to a different fragment class, so
 * pairing an index with the wrong fragment throws ClassCastException.
 */
package app.docaction;

import android.content.Context;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.doclist.DocListFragment;
import app.doclist.DocListFragment2;
import app.scanlist.ScannedPdfFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

/**
 * caseIndex fixes what primary and secondary hold. In the factory cases primary is the fragment
 * and secondary is a Lazy of the store owner. Case 3 takes a Regex and its input
 * string. The default case takes a Context and a data store name.
 */
public final class ProviderLambda extends Lambda implements Function0 {
    public final int caseIndex;
    /**
     * Its type depends on caseIndex, and invoke casts it without any check.
     */
    public final Object primary;
    /**
     * A Lazy owner in the factory cases and a String in the others.
     */
    public final Object secondary;

    /**
     * super(0) gives the lambda an arity of zero, matching Function0.
     */
    public ProviderLambda(int caseIndex, Object primary, Object secondary) {
        super(0);
        this.caseIndex = caseIndex;
        this.primary = primary;
        this.secondary = secondary;
    }


    /**
     * Example for case 0: an owner that implements HasDefaultViewModelProviderFactory and returns
     * a non-null factory has that factory returned. An owner that does not implement it, or
     * returns null, falls back to primary's getDefaultViewModelProviderFactory.
     */
    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                // Reading the Lazy resolves the owner on first use. The cast throws if the value
                // is not a ViewModelStoreOwner.
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) secondary).getValue();
                ViewModelProvider.Factory factory = null;
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (ownerFactory != null) {
                        factory = ownerFactory;
                    }
                }
                return factory == null ? ((DocumentListFragment) primary).getDefaultViewModelProviderFactory() : factory;
            }
            // Same steps as case 0, except the fallback casts primary to ScannedPdfFragment.
            case 1: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) secondary).getValue();
                ViewModelProvider.Factory factory = null;
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (ownerFactory != null) {
                        factory = ownerFactory;
                    }
                }
                return factory == null ? ((ScannedPdfFragment) primary).getDefaultViewModelProviderFactory() : factory;
            }
            // Same steps as case 0, except the fallback casts primary to DocListFragment.
            case 2: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) secondary).getValue();
                ViewModelProvider.Factory factory = null;
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (ownerFactory != null) {
                        factory = ownerFactory;
                    }
                }
                return factory == null ? ((DocListFragment) primary).getDefaultViewModelProviderFactory() : factory;
            }
            case 3: {
                // Lazily finds the first match of the pattern in the input.
                // find searches from the start of the input. No match yields null, not an empty
                // result.
                return ((Regex) primary).find((String) secondary, 0);
            }
            // Same steps as case 0, except the fallback casts primary to DocListFragment2.
            case 4: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) secondary).getValue();
                ViewModelProvider.Factory factory = null;
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (ownerFactory != null) {
                        factory = ownerFactory;
                    }
                }
                return factory == null ? ((DocListFragment2) primary).getDefaultViewModelProviderFactory() : factory;
            }
            default: {
                // Here primary must be a Context and secondary the data store name, or the casts
                // throw.
                Context context = (Context) primary;
                // checkNotNullExpressionValue throws a NullPointerException for a null context
                // before any path is built.
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                String name = (String) secondary;
                Intrinsics.checkNotNullParameter(name, "name");
                // Example: the name settings gives settings.preferences_pb, which becomes
                // datastore/settings.preferences_pb under the files directory.
                String fileName = Intrinsics.stringPlus(name, ".preferences_pb");
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                // getApplicationContext is called again, so the files directory is always the
                // application's, whatever Context was passed. new File only forms the path and
                // creates nothing on disk.
                return new File(context.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
            }
        }
    }
}
