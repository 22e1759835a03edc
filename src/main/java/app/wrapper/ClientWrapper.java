/*
 * Base for objects backed by a PDFBox COSDictionary; getCOSObject returns that same dictionary,
 * which subclasses read through the client field.
 */
package app.wrapper;

import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.pdmodel.common.COSObjectable;

public abstract class ClientWrapper implements COSObjectable {
  public final COSDictionary client;

  public ClientWrapper(final COSDictionary client) {
    this.client = client;
  }

  @Override
  public final COSBase getCOSObject() {
    return client;
  }
}
