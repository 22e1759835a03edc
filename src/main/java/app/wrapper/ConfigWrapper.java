/*
 * Builds PdfSettings from the wrapped dictionary's SETTINGS entry; getDictionaryObject resolves an
 * indirect reference and gives null when the entry is absent.
 */
package app.wrapper;

import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import app.pdfsettings.PdfSettings;

public final class ConfigWrapper extends ClientWrapper {
  public ConfigWrapper(final COSDictionary client) {
    super(client);
  }

  public final PdfSettings loadSettings() {
    return PdfSettings.from(client.getDictionaryObject(COSName.SETTINGS));
  }
}
