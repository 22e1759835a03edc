/*
 * Wraps a low-level PDFBox document holder in a single-field adapter.
 */
package app.wrapper2;

import com.tom_roush.pdfbox.pdmodel.common.COSObjectable;

import com.tom_roush.pdfbox.cos.COSDocument;
import com.tom_roush.pdfbox.cos.COSBase;

/**
 * Exposes a COSDocument to code that expects a COSObjectable.
 */
public final class DocumentWrapper implements COSObjectable {
   public final COSDocument source;

   public DocumentWrapper(COSDocument source) {
      this.source = source;
   }

   @Override
   public final COSBase getCOSObject() {
      // Returns the same document given to the constructor, not a copy, so changes through either
      // reference affect one object.
      return this.source;
   }
}
