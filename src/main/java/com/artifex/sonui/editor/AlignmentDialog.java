/*
 * Shows a draggable popup with a 3x3 grid of image buttons that sets the horizontal and vertical
 * alignment of the current selection in an SODoc. show() must run first, because it inflates the
 * rows, fills the buttons array, creates the popup and registers this object as the click, touch
 * and dismiss listener. A click reads the button's "row,column" tag and sends the column to the
 * document as horizontal alignment and the row as vertical alignment. It then re-reads both values
 * so that only the matching button is marked selected. The static current field holds this
 * instance while its popup is up.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.artifex.solib.SODoc;
import com.torvozo.R;

public class AlignmentDialog implements View.OnClickListener, View.OnTouchListener, PopupWindow.OnDismissListener {
    private final SODoc doc;
    private final Context context;
    private final View anchorView;
    private int[] screenLocation;
    private NUIPopupWindow popupWindow;
    /**
     * It is set in show and cleared in dismissPopup.
     */
    private static AlignmentDialog current;

    /**
     * Indexed as buttons[row][column], with the row giving vertical alignment and the column
     * giving horizontal alignment.
     */
    private final ImageButton[][] buttons = new ImageButton[3][3];

    public AlignmentDialog(Context context, SODoc soDoc, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        this.doc = soDoc;
    }

    private void refreshSelection() {
        int align = this.doc.getSelectionAlignment();
        int alignV = this.doc.getSelectionAlignmentV();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // If the document reports align 2 and alignV 0, only buttons[0][2], the top-right
                // button, is selected. A value outside 0..2 leaves every button unselected.
                this.buttons[i][j].setSelected(j == align && i == alignV);
            }
        }
    }

    private void dismissPopup() {
        popupWindow.dismiss();
        current = null;
    }

    public void onClick(View view) {
        // The tag is written in show. For example, "1,2" gives row 1 and column 2, which sets
        // horizontal alignment 2 and vertical alignment 1. A number outside 0..2 leaves that axis
        // unchanged.
        String[] pieces = ((String) view.getTag()).split(",");
        int row = Integer.parseInt(pieces[0]);
        int col = Integer.parseInt(pieces[1]);
        if (col == 0) {
            this.doc.setSelectionAlignment(0);
        } else if (col == 1) {
            this.doc.setSelectionAlignment(1);
        } else if (col == 2) {
            this.doc.setSelectionAlignment(2);
        }
        if (row == 0) {
            this.doc.setSelectionAlignmentV(0);
        } else if (row == 1) {
            this.doc.setSelectionAlignmentV(1);
        } else if (row == 2) {
            this.doc.setSelectionAlignmentV(2);
        }
        // The highlight is taken back from the document rather than from the tag, so it shows the
        // values the document actually holds.
        refreshSelection();
    }

    public void onDismiss() {
        dismissPopup();
    }

    private final Point touchOffset = new Point();

    public boolean onTouch(View v, MotionEvent e) {
        int action = e.getAction();
        // On this first branch the popup's screen position and the raw touch point are recorded.
        // The other branch moves the popup by how far the finger has travelled since then.
        if (action == 0) {
            this.screenLocation = new int[2];
            this.popupWindow.getContentView().getLocationOnScreen(this.screenLocation);
            this.touchOffset.set((int) e.getRawX(), (int) e.getRawY());
        } else if (action == 2) {
            // With a press at (500,300) and the popup at (100,400), moving the finger to (520,310)
            // gives distances of -20 and -10, so the popup is placed at (120,410).
            int dragDistanceX = this.touchOffset.x - ((int) e.getRawX());
            int dragDistanceY = this.touchOffset.y - ((int) e.getRawY());
            this.popupWindow.update(this.screenLocation[0] - dragDistanceX, this.screenLocation[1] - dragDistanceY, -1, -1, true);
        }
        // Returning true consumes each event, so the following touch events keep reaching this
        // listener.
        return true;
    }

    public void show() {
        current = this;

        LinearLayout[] rows = new LinearLayout[3];

        LayoutInflater inflater = LayoutInflater.from(this.context);
        View popUpContents = inflater.inflate(R.layout.sodk_editor_alignment_dialog, null);
        rows[0] = (LinearLayout) popUpContents.findViewById(R.id.row1);
        rows[1] = (LinearLayout) popUpContents.findViewById(R.id.row2);
        rows[2] = (LinearLayout) popUpContents.findViewById(R.id.row3);

        // Each button is tagged with its "row,column" position
        for (int i = 0; i < 3; i++) {
            ViewGroup row = rows[i];
            int count = row.getChildCount();
            // Each button's indices double as its alignment values, so the children of a row must
            // be ordered left, centre, right.
            for (int j = 0; j < count; j++) {
                View button = row.getChildAt(j);
                this.buttons[i][j] = (ImageButton) button;
                button.setTag(i + "," + j);
                this.buttons[i][j].setOnClickListener(this);
            }
        }
        refreshSelection();
        this.popupWindow = new NUIPopupWindow(popUpContents, -2, -2);
        this.popupWindow.setFocusable(true);

        // Measure the contents and find where the anchor view is on screen.
        popUpContents.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Rect buttonRect = new Rect();
        this.anchorView.getGlobalVisibleRect(buttonRect);

        // Show the popup at the lower left of the anchor view
        this.popupWindow.showAtLocation(this.anchorView,
                Gravity.LEFT | Gravity.TOP,	buttonRect.left, buttonRect.bottom);

        // Without clipping, the popup may be dragged partly past the screen edges.
        this.popupWindow.setClippingEnabled(false);

        // Dragging works on the popup's own content view, and the buttons keep their separate
        // click handling.
        popUpContents.setOnTouchListener(this);
        this.popupWindow.setOnDismissListener(this);
    }
}
