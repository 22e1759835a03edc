/*
 * Wraps a function object so it can be registered as a lifecycle Observer and receive each change.
 * onChanged, equals, getFunctionDelegate and hashCode all switch on kind and cast the delegate to
 * the function type tied to that kind before using it. Kinds 0 and 2 to 5 share UiActionHandler,
 * and any kind outside 0 to 11 falls through to ToolFileHandler. Equality and hash both come from
 * the delegate, so two adapters around the same function count as the same observer.
 */
package app.dialog;

import androidx.lifecycle.Observer;

import app.maindoc.MainDocLoadingObserver;
import app.scan.ui.ScanActivityListener;
import app.selection.SelectActionHandler;
import app.obritec.ResultHandler9;
import app.dorletor.ClickHandler;
import app.fragment.FragmentClickHandler;
import app.tool.file.ToolFileHandler;
import ui.detail.handlers.DetailUiUpdater;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

// Observer backed by a function; kind tells which concrete function type the delegate has.
public final class FunctionObserverAdapter implements Observer, FunctionAdapter {
    /**
     * Must be an instance of the type its kind selects, or each method below fails with
     * ClassCastException when called.
     */
    public final Function<?> delegate;
    /**
     * Fixed at construction. Values 0 to 11 choose specific types, and any other value means
     * ToolFileHandler.
     */
    public final int kind;

    public FunctionObserverAdapter(Function<?> delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(Object obj) {
        // The changed value is passed unchanged to the delegate's invoke.
        switch (kind) {
            case 0: { ((UiActionHandler) delegate).invoke(obj); break; }
            case 1: { ((ScanActivityListener) delegate).invoke(obj); break; }
            case 2: { ((UiActionHandler) delegate).invoke(obj); break; }
            case 3: { ((UiActionHandler) delegate).invoke(obj); break; }
            case 4: { ((UiActionHandler) delegate).invoke(obj); break; }
            case 5: { ((UiActionHandler) delegate).invoke(obj); break; }
            case 6: { ((MainDocLoadingObserver) delegate).invoke(obj); break; }
            case 7: { ((DetailUiUpdater) delegate).invoke(obj); break; }
            case 8: { ((SelectActionHandler) delegate).invoke(obj); break; }
            case 9: { ((ResultHandler9) delegate).invoke(obj); break; }
            case 10: { ((ClickHandler) delegate).invoke(obj); break; }
            case 11: { ((FragmentClickHandler) delegate).invoke(obj); break; }
            default: { ((ToolFileHandler) delegate).invoke(obj); break; }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // True only when obj is both an Observer and a FunctionAdapter whose delegate equals this
        // one. The other object's kind is never compared, so adapters of different kinds around
        // one function are equal. A null obj fails the instanceof test and gives false.
        switch (kind) {
            case 0: return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((UiActionHandler) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 1: return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((ScanActivityListener) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 2: return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((UiActionHandler) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 3: return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((UiActionHandler) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 4: return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((UiActionHandler) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 5: return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((UiActionHandler) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 6: return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((MainDocLoadingObserver) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 7: return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((DetailUiUpdater) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 8: return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((SelectActionHandler) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 9: return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((ResultHandler9) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 10: return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((ClickHandler) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 11: return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((FragmentClickHandler) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            default: return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((ToolFileHandler) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        // Returns the delegate object itself. The cast only asserts its type for this kind.
        switch (kind) {
            case 0: return (UiActionHandler) this.delegate;
            case 1: return (ScanActivityListener) this.delegate;
            case 2: return (UiActionHandler) this.delegate;
            case 3: return (UiActionHandler) this.delegate;
            case 4: return (UiActionHandler) this.delegate;
            case 5: return (UiActionHandler) this.delegate;
            case 6: return (MainDocLoadingObserver) this.delegate;
            case 7: return (DetailUiUpdater) this.delegate;
            case 8: return (SelectActionHandler) this.delegate;
            case 9: return (ResultHandler9) this.delegate;
            case 10: return (ClickHandler) this.delegate;
            case 11: return (FragmentClickHandler) this.delegate;
            default: return (ToolFileHandler) this.delegate;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the function's own hash, matching equals, which compares delegates. Adapters that
        // are equal by delegate therefore also hash the same.
        switch (kind) {
            case 0: return ((UiActionHandler) this.delegate).hashCode();
            case 1: return ((ScanActivityListener) this.delegate).hashCode();
            case 2: return ((UiActionHandler) this.delegate).hashCode();
            case 3: return ((UiActionHandler) this.delegate).hashCode();
            case 4: return ((UiActionHandler) this.delegate).hashCode();
            case 5: return ((UiActionHandler) this.delegate).hashCode();
            case 6: return ((MainDocLoadingObserver) this.delegate).hashCode();
            case 7: return ((DetailUiUpdater) this.delegate).hashCode();
            case 8: return ((SelectActionHandler) this.delegate).hashCode();
            case 9: return ((ResultHandler9) this.delegate).hashCode();
            case 10: return ((ClickHandler) this.delegate).hashCode();
            case 11: return ((FragmentClickHandler) this.delegate).hashCode();
            default: return ((ToolFileHandler) this.delegate).hashCode();
        }
    }
}
