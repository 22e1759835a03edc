package app.types;

import objects.BaseObject;

public final class FunctionTypeIdentity extends BaseFunction {
    @Override // app.types.BaseFunction
    public float[] evaluate(float[] input) {
        // Returns the same array, not a copy, so writes to the result change the input.
        return input;
    }

    @Override // app.types.BaseFunction
    public int getFunctionType() {
        throw new UnsupportedOperationException();
    }

    public FunctionTypeIdentity(BaseObject source) {
        super(source);
    }

    @Override
    public String toString() {
        return "FunctionTypeIdentity";
    }
}
