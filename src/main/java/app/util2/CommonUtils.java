/*
 * Static helpers for Android views and fragments, theme colours, billing, XMP name checks,
 * parcels, classpath resources, byte streams and message text. Each helper is self-contained and
 * takes all its inputs as arguments. None calls another, except readAllBytes, which routes
 * failures through sneakyThrow. The static fields hold shared mutable state, but no helper shown
 * here reads them.
 */
package app.util2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientKotlinKt;
import com.android.billingclient.api.ConsumeParams;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.itextpdf.xmp.XMPException;
import com.torvozo.data.model.DocFile;

import androidx.core.content.ContextCompat;
import app.base.Releasable;
import app.model2.FileMeta;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.PathParser;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CommonUtils implements Releasable {

    public static Context appContext;
    public static int defaultSizeC = 10;
    public static int defaultSizeD = 10;
    public static int defaultSizeE = 10;
    public static int defaultSizeF = 10;
    /**
     * Writes a presence flag of 1 or 0 before the contents, so the reader must read the int first
     * and unparcel only when it is 1, or later fields will be misaligned.
     */
    public static void writeNullableParcelable(Parcel dest, Parcelable parcelable) {
        if (parcelable != null) {
            dest.writeInt(1);
            parcelable.writeToParcel(dest, 0);
        } else {
            dest.writeInt(0);
        }
    }
    /**
     * A null name fails with NullPointerException from length(), not XMPException. Only the empty
     * string gets the XMP error.
     */
    public static void checkPropertyName(String propName) throws XMPException {
        if (propName.length() == 0) {
            throw new XMPException("Empty property name", 4);
        }

    }
    /**
     * Unlike checkPropertyName, null is treated the same as empty here.
     */
    public static void checkSchemaNamespace(String namespace) throws XMPException {
        if (namespace == null || namespace.length() == 0) {
            throw new XMPException("Empty schema namespace URI", 4);
        }

    }

    public static void requireNotNull(Object value, String message){

        if (value == null) {

            throw new NullPointerException(message);

        }

    }

    // Completes the deferred through the listener, reporting an error when the client is not ready
    // or the request could not be scheduled, then awaits the result.
    public static final Object fetchWithTimeout(BillingClient transport, ConsumeParams request, kotlin.coroutines.jvm.internal.SuspendLambda task) {

        // The task object is passed as the continuation that the suspending consume call resumes
        // when billing answers.
        return BillingClientKotlinKt.consumePurchase(transport, request, task);

    }

    /**
     * Returns a new array of exactly n elements and copies min(n, src.length) of them. For src of
     * length 3, n = 5 gives three copied values and two 0.0f, and n = 2 truncates to the first
     * two.
     */
    public static float[] copyFloatArray(float[] src, int n) {
        if (n < 0) {
            throw new IllegalArgumentException();
        } else {
            int count = src.length;
            if (count < 0) {
                throw new ArrayIndexOutOfBoundsException();
            } else {
                count = Math.min(n, count);
                float[] result = new float[n];
                System.arraycopy(src, 0, result, 0, count);
                return result;
            }
        }
    }

    public static PathParser.PathDataNode[] parseSvgPath(String svgPath) {
        return PathParser.createNodesFromPathData(svgPath);
    }

    public static PathParser.PathDataNode[] copySvgPath(PathParser.PathDataNode[] source) {
        // Copies each segment instead of sharing the same objects.
        return PathParser.deepCopyNodes(source);
    }

    /**
     * Maps a stored document to list metadata: the full path becomes the name and the favourite
     * flag becomes ready. lastModified is read from disk, so a missing file gives 0.
     */
    public static FileMeta toFileInfo(final DocFile docFile) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        final String file = docFile.getFile();
        final boolean favorite = docFile.isFavorite();
        Intrinsics.checkNotNullParameter(file, "filePath");
        final File diskFile = new File(file);
        final long lastModified = diskFile.lastModified();
        final FileMeta fileMeta = new FileMeta();
        fileMeta.name = file;
        fileMeta.lastModified = lastModified;
        fileMeta.ready = favorite;
        return fileMeta;
    }

    /**
     * When resourceId is 0 the attribute held a literal colour in data; otherwise it points at a
     * colour resource that ContextCompat resolves. The view's class name only labels the error
     * thrown when the attribute is absent.
     */
    public static int resolveViewColor(int attributeColor, View view) {
        final Context context = view.getContext();
        final TypedValue value = com.google.android.material.resources.MaterialAttributes.resolveTypedValueOrThrow(view.getContext(), attributeColor, view.getClass().getCanonicalName());
        final int resourceId = value.resourceId;
        return (resourceId == 0) ? value.data : ContextCompat.getColor(context, resourceId);
    }

    /**
     * Same resolution as resolveViewColor, but an unresolvable attribute returns defaultColor
     * instead of throwing.
     */
    public static int resolveColorOrDefault(Context context, int attributeColor, int defaultColor) {
        final TypedValue typedValue = com.google.android.material.resources.MaterialAttributes.resolve(context, attributeColor);
        if (typedValue != null) {
            final TypedValue value = typedValue;
            final int resourceId = value.resourceId;
            return (resourceId == 0) ? value.data : ContextCompat.getColor(context, resourceId);
        } else {
            return defaultColor;
        }
    }

    /**
     * Tries the given loader, then the thread context loader, then this class, then the system
     * loader, and returns null if none finds the resource.
     */
    public static InputStream loadResourceStream(ClassLoader loader, String name) {

        // ClassLoader lookups take names without a leading slash, so "/fonts/a.ttf" becomes
        // "fonts/a.ttf". The slash is added back only for the Class lookup below, where it marks
        // the path as absolute.
        if (name.startsWith("/")) {
            name = name.substring(1);
        }
        InputStream resource = null;
        if (loader != null) {
            resource = loader.getResourceAsStream(name);
            if (resource != null) {
                return resource;
            }
        }
        try {
            ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();
            if (contextLoader != null) {
                resource = contextLoader.getResourceAsStream(name);
            }
        } catch (Throwable ignored) {
        }

        if (resource == null) {
            resource = CommonUtils.class.getResourceAsStream("/" + name);
        }
        if (resource == null) {
            resource = ClassLoader.getSystemResourceAsStream(name);
        }
        return resource;
    }

    /**
     * Reads in 8 KB chunks until read reports fewer than one byte. The input stream is left open
     * for the caller to close.
     */
    public static byte[] readAllBytes(InputStream inputStream) {
        try {
            byte[] buffer = new byte[8192];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int read;
            while ((read = inputStream.read(buffer)) >= 1)
                baos.write(buffer, 0, read);
            baos.close();
            return baos.toByteArray();
        } catch (Throwable thrown) {
            // The original exception, such as an IOException, reaches the caller unwrapped even
            // though this method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Linearises each sRGB channel, then checks whether luminance Y exceeds 0.5; alpha is ignored.
     * White gives Y = 1.0, so it is light. Mid grey 128 linearises to about 0.216, so it is dark.
     */
    public static boolean isLightColor(int color) {
        if (color == Color.TRANSPARENT)
            return false;
        double[] d = new double[3];
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        double rg = r / 255.0D;
        if (rg < 0.04045D) {
            rg /= 12.92D;
        } else {
            rg = Math.pow((rg + 0.055D) / 1.055D, 2.4D);
        }
        double gg = g / 255.0D;
        if (gg < 0.04045D) {
            gg /= 12.92D;
        } else {
            gg = Math.pow((gg + 0.055D) / 1.055D, 2.4D);
        }
        double bg = b / 255.0D;
        if (bg < 0.04045D) {
            bg /= 12.92D;
        } else {
            bg = Math.pow((bg + 0.055D) / 1.055D, 2.4D);
        }
        if (d.length != 3)
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        // Only d[1], the Y row, decides the result.
        d[0] = (0.1805D * bg + (0.3576D * gg + 0.4124D * rg)) * 100.0D;
        d[1] = (0.0722D * bg + (0.7152D * gg + 0.2126D * rg)) * 100.0D;
        d[2] = (bg * 0.9505D + (gg * 0.1192D + rg * 0.0193D)) * 100.0D;
        return ((d[1] / 100.0D) > 0.5D);
    }

    /**
     * Scales the foreground's alpha, then composites it over the background. An alpha of 200 with
     * scale 0.5 becomes 100. A scale that pushes alpha past 255 makes setAlphaComponent throw
     * IllegalArgumentException.
     */
    public static int applyAlphaScale(float alphaScale, int background, int foreground) {
        int foregroundAlpha = Color.alpha(foreground);
        foreground = ColorUtils.setAlphaComponent(foreground, Math.round(foregroundAlpha * alphaScale));
        return ColorUtils.compositeColors(foreground, background);
    }

    /**
     * Replaces each %s with the next argument in order. "a %s b %s" with (1) gives "a 1 b %s", and
     * "x=%s" with (1, 2, 3) gives "x=1 [2, 3]".
     */
    public static String formatMessage(String template, Object... args) {

        for (int i = 0, capacity = args.length; i < capacity; ++i) {
            Object arg = args[i];
            // A null argument or a throwing toString() is replaced with text, so formatting itself
            // never fails on arguments.
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String objectToString = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for ".concat(objectToString), e);
                    arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            // Writes the string back into args, so an array passed in explicitly is modified for
            // the caller.
            args[i] = arg;
        }
        // Reserves about 16 characters per argument beyond the template to limit regrowth.
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int p1 = 0;
        int index;
        for (index = 0; index < args.length; ++index) {
            int p2 = template.indexOf("%s", p1);
            if (p2 == -1) {
                break;
            }
            builder.append(template, p1, p2);
            builder.append(args[index]);
            p1 = p2 + 2;
        }
        builder.append(template, p1, template.length());
        // Leftover arguments with no matching %s are appended in brackets so they are not lost.
        if (index < args.length ) {
            builder.append(" [");
            builder.append(args[index++]);
            while (index < args.length ) {
                builder.append(", ");
                builder.append(args[index++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Skips showing when a fragment with this dialog's class name as its tag is already attached,
     * so repeated calls do not stack copies.
     */
    public static final void showDialogOnce(Fragment whose, DialogFragment dialogFragment) {

        Intrinsics.checkNotNullParameter(whose, "<this>");

        Intrinsics.checkNotNullParameter(dialogFragment, "dialogFragment");

        if (whose.getChildFragmentManager().findFragmentByTag(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(dialogFragment.getClass()).getSimpleName()) != null) {

            return;

        }

        // The tag must match the one looked up above, or the duplicate check never finds the
        // dialog.
        dialogFragment.show(whose.getChildFragmentManager(), dialogFragment.getClass().getSimpleName());

    }

    public static final void showToast(Fragment whose, int resId) {

        Intrinsics.checkNotNullParameter(whose, "<this>");

        // Duration 0 is Toast.LENGTH_SHORT. requireActivity throws IllegalStateException if the
        // fragment is detached.
        Toast.makeText(whose.requireActivity(), whose.getString(resId), 0).show();

    }

    /**
     * Nothing to release: instances hold no resources of their own.
     */
    @Override
    public void release() {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased and unchecked, so any Throwable passes. The declared return type only
        // lets callers write "throw sneakyThrow(x)", and the method never returns.
        throw (T) thrown;
    }
}
