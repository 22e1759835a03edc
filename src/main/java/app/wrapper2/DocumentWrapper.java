package app.wrapper2;

import styles.StyleProvider;

import pdf.PdfDocument;
import pdf.PdfObject;

/**
 * Exposes a PdfDocument to code that expects a StyleProvider.
 */
public final class DocumentWrapper implements StyleProvider {
   public final PdfDocument source;

   public DocumentWrapper(PdfDocument source) {
      this.source = source;
   }

   @Override
   public final PdfObject getPdfObject() {
      // Returns the wrapped document itself.
      return this.source;
   }
}
