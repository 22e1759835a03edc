package app.pdfrender;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.handlers.PDStrikeoutAppearanceHandler;

/**
 * Rebuilds the appearance stream of a line-style annotation from its vertex array and widens the
 * annotation rectangle to fit it.
 */
public final class TextBoundsUpdater extends PDStrikeoutAppearanceHandler {
    @Override
    public final void generateNormalAppearance() {
        // The library's own handler draws a segment through each group of quad points, each end
        // moved a seventh of the edge towards the opposite corner, and widens the rectangle.
        super.generateNormalAppearance();
    }

    public TextBoundsUpdater(PDAnnotation document, PDDocument cs) {
        super(document, cs);
    }
}
