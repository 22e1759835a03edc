package app.wrapper;

import app.pdf.PdfDictionary;
import app.pdf.PdfName;
import app.pdfsettings.PdfSettings;

public final class ConfigWrapper extends ClientWrapper {
  public ConfigWrapper(final PdfDictionary client) {
    super(client);
  }

  public final PdfSettings loadSettings() {
    return PdfSettings.from(client.getObject(PdfName.SETTINGS));
  }
}
