package app.wrapper;

import app.pdf.PdfDictionary;

public final class SimpleClientWrapper extends ClientWrapper {
  public SimpleClientWrapper(final PdfDictionary client) {
    super(client);
  }
}
