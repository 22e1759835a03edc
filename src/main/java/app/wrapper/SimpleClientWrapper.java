/*
 * A ClientWrapper that adds nothing beyond exposing the dictionary.
 */
package app.wrapper;

import com.tom_roush.pdfbox.cos.COSDictionary;

public final class SimpleClientWrapper extends ClientWrapper {
  public SimpleClientWrapper(final COSDictionary client) {
    super(client);
  }
}
