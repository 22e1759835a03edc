/*
 * Holds one drawn signature. SignatureActionLambda fills it from SignatureView and serializes it
 * with Gson.
 */
package com.torvozo.ui.handlefile.signature;

import android.graphics.RectF;

import java.util.ArrayList;

public final class SignatureData {
    public RectF bounds;
    public int style;
    public float strokeWidth;
    public ArrayList strokePoints;
}
