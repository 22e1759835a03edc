/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Equality and hashing depend only
 * on the wrapped function, so two wrappers around the same function are equal. Because LiveData
 * keys its observers by the observer object, such wrappers count as one observer. Every switch
 * branch runs the same code, so an instance behaves the same whatever kind it is given.
 */
package app.scanresult;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

// Observer that forwards every change to the wrapped function
public final class ObserverWrapper implements Observer, FunctionAdapter {
	public final int kind;
	/**
	 * Function that receives every value; equals and hashCode depend on it alone.
	 */
	public final Function1 delegate;

	public ObserverWrapper(Function1 callback, int i) {
		this.kind = i;
		this.delegate = callback;
	}
	@Override
	public final Function1 getFunctionDelegate() {
		switch (this.kind) {
			case 0:
				return this.delegate;
			case 1:
				return this.delegate;
			case 2:
				return this.delegate;
			case 3:
				return this.delegate;
			case 4:
				return this.delegate;
			case 5:
				return this.delegate;
			case 6:
				return this.delegate;
			case 7:
				return this.delegate;
			default:
				return this.delegate;
		}
	}
	@Override
	public final void onChanged(Object obj) {
		switch (this.kind) {
			case 0:
				this.delegate.invoke(obj);
				break;
			case 1:
				this.delegate.invoke(obj);
				break;
			case 2:
				this.delegate.invoke(obj);
				break;
			case 3:
				this.delegate.invoke(obj);
				break;
			case 4:
				this.delegate.invoke(obj);
				break;
			case 5:
				this.delegate.invoke(obj);
				break;
			case 6:
				this.delegate.invoke(obj);
				break;
			case 7:
				this.delegate.invoke(obj);
				break;
			default:
				this.delegate.invoke(obj);
				break;
		}
	}
	@Override
	public final boolean equals(Object obj) {
		switch (this.kind) {
			case 0:
				if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
					return this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
				}
				return false;
			case 1:
				if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
					return this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
				}
				return false;
			case 2:
				if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
					return this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
				}
				return false;
			case 3:
				if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
					return this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
				}
				return false;
			case 4:
				if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
					return this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
				}
				return false;
			case 5:
				if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
					return this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
				}
				return false;
			case 6:
				if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
					return this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
				}
				return false;
			case 7:
				if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
					return this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
				}
				return false;
			default:
				if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
					return this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
				}
				return false;
		}
	}
	@Override
	public final int hashCode() {
		switch (this.kind) {
			case 0:
				return this.delegate.hashCode();
			case 1:
				return this.delegate.hashCode();
			case 2:
				return this.delegate.hashCode();
			case 3:
				return this.delegate.hashCode();
			case 4:
				return this.delegate.hashCode();
			case 5:
				return this.delegate.hashCode();
			case 6:
				return this.delegate.hashCode();
			case 7:
				return this.delegate.hashCode();
			default:
				return this.delegate.hashCode();
		}
	}
}
