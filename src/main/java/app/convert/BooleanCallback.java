package app.convert;

import S9.m_2;

import ea.l_2;

/**
 * With kind 0, TRUE is always reported whatever value arrives. Any other kind forwards the
 * received object unchanged.
 */
public final class BooleanCallback implements l_2 {

    public final int kind;
    public final l_2 result;

    public BooleanCallback(l_2 result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final Object f(Object obj) {
        // The unboxing runs for every kind, so a null or non-Boolean argument throws even when the
        // value is only forwarded.
        boolean success = ((Boolean) obj).booleanValue();
        switch (this.kind) {
            case 0:
                l_2 storeCallback = this.result;
                fa.i.f(storeCallback, "$result");
                //here storeCallback is invoked
                storeCallback.f(Boolean.TRUE);
                return m_2.a;
            default:
                l_2 doLoadFile = this.result;
                fa.i.f(doLoadFile, "$result");
                doLoadFile.f(obj);
                return m_2.a;
        }
    }
}
