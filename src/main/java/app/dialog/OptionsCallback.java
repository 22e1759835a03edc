/*
 * Callback with one method, apply2, that receives a ViewFileOptions instance.
 */
package app.dialog;

import com.torvozo.data.model.ViewFileOptions;

public interface OptionsCallback {
    void apply2(ViewFileOptions viewFileOptions);
}
