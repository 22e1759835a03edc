/*
 * Forwards a click to another view by calling its callOnClick, so that view's own listener does
 * the work; the mode is stored, but both branches act the same.
 */
package app.handlefile;

import android.view.View;
import android.widget.Button;

import com.torvozo.ui.handlefile.edit.EditDocumentActivity;

public final class ButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final View button;




    /**
     * The button passed here is the view that receives the forwarded click.
     */
    public ButtonClickListener(Button button,int mode) {
        this.button = button;
        this.mode = mode;
    }

    /** The editor's "enter" icon: the click goes on to the text field view (host is the editor). */
    public ButtonClickListener(int mode, View view, Object host) {
        this.button = view;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode){
            case 0:
                View  this_onAvoidDoubleClick = button;
                int i = EditDocumentActivity.MODE_NONE;
                // A null target makes the click do nothing.
                if (this_onAvoidDoubleClick != null) {
                    this_onAvoidDoubleClick.callOnClick();
                }
                break;
            default:
                View  this_onAvoidDoubleClick2 = button;
                int j = EditDocumentActivity.MODE_NONE;
                if (this_onAvoidDoubleClick2 != null) {
                    this_onAvoidDoubleClick2.callOnClick();
                }
        }
    }
}
