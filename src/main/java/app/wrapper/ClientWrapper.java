package app.wrapper;

import app.pdf.PdfDictionary;
import app.pdf.PdfObject;
import app.pdfobject.PdfObjectProvider;

public abstract class ClientWrapper implements PdfObjectProvider {
  public final PdfDictionary client;

  public ClientWrapper(final PdfDictionary client) {
    this.client = client;
  }

  @Override
  public final PdfObject getPdfObject() {
    return client;
  }
}
