/*
 * Two-argument callback that receives a DocFile and its position in the list. Selector 0 toggles
 * the file's favourite state through DocFileProvider. Every other selector only checks its
 * arguments and returns Unit.
 */
package app.doclist;

import app.docs2.DocFileProvider;

import com.torvozo.data.model.DocFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DocFileActionHandler implements Function2 {
    public final int i;

    public DocFileActionHandler(int i) {
        this.i = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.i;
        DocFile docFile = (DocFile) obj;
        Integer i2 = (Integer) obj2;
        switch (i) {
            case 0:
                // Unboxing throws NullPointerException if the position is null, before the docFile
                // check runs.
                i2.intValue();
                // A null docFile throws here, so toggleFavorite always gets a non-null file.
                Intrinsics.checkNotNullParameter(docFile, "docFile");
                DocFileProvider.toggleFavorite(docFile);
                return unit;
            case 1:
                i2.intValue();
                Intrinsics.checkNotNullParameter(docFile, "docFile");
                return unit;
            case 2:
                i2.intValue();
                Intrinsics.checkNotNullParameter(docFile, "docFile");
                return unit;
            default:
                i2.intValue();
                Intrinsics.checkNotNullParameter(docFile, "docFile");
                return unit;
        }
    }
}
