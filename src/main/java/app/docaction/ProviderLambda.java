package app.docaction;

import android.content.Context;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.doclist.DocListFragment;
import app.doclist.DocListFragment2;
import app.scanlist.ScannedPdfFragment;

import core.LazyValue;
import datastore.DataStoreDelegate;
import functions.ActionCallback;
import regex.PathPattern;
import runtime.LambdaBase;

import java.io.File;
import java.util.regex.Matcher;

/**
 * caseIndex fixes what primary and secondary hold. In the factory cases primary is the fragment
 * and secondary is a LazyValue of the store owner. Case 3 takes a PathPattern and its input
 * string. The default case takes a Context and a DataStoreDelegate.
 */
public final class ProviderLambda extends LambdaBase implements ActionCallback {
    public final int caseIndex;
    public final Object primary;
    public final Object secondary;

    public ProviderLambda(int caseIndex, Object primary, Object secondary) {
        super(0);
        this.caseIndex = caseIndex;
        this.primary = primary;
        this.secondary = secondary;
    }


    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((LazyValue) secondary).getValue();
                ViewModelProvider.Factory factory = null;
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                // The owner's own default factory wins. The fragment's default factory is used
                // only when the owner has none or returns null.
                if (factoryOwner != null) {
                    ViewModelProvider.Factory ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (ownerFactory != null) {
                        factory = ownerFactory;
                    }
                }
                return factory == null ? ((DocumentListFragment) primary).getDefaultViewModelProviderFactory() : factory;
            }
            case 1: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((LazyValue) secondary).getValue();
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
            case 2: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((LazyValue) secondary).getValue();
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
                Matcher matcher = ((PathPattern) primary).pattern.matcher((String) secondary);
                fa.i.e(matcher, "matcher(...)");
                // find(0) resets the matcher and searches from the start of the input. No match
                // yields null, not an empty result.
                return !matcher.find(0) ? null : new ma.c_2(matcher, (String) secondary);
            }
            case 4: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((LazyValue) secondary).getValue();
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
                // Here primary must be a Context and secondary a DataStoreDelegate, or the casts
                // throw. The name is read from the delegate on every call.
                Context context = (Context) primary;
                fa.i.e(context, "applicationContext");
                String name = ((DataStoreDelegate) secondary).name;
                fa.i.f(name, "name");
                String fileName = fa.i.j(".preferences_pb", name);
                fa.i.f(fileName, "fileName");
                // The directory comes from getApplicationContext(), not from the passed Context.
                // So the location is the same whichever Context was handed in.
                return new File(context.getApplicationContext().getFilesDir(), fa.i.j(fileName, "datastore/"));
            }
        }
    }
}
