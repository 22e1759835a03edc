/*
 * Dispatches the document screen's clicks by action: clear or close search, back, page jump
 * dialog, two action hooks on ViewDocumentActivity, and the search options popup, with any other
 * value going to onDefaultActionClicked. The popup wires four listeners: each check box writes its
 * state to the activity through CheckBoxToggleListener, and each row forwards its click to its box
 * through CheckBoxClickDelegate, so tapping a row or its box takes the same path.
 */
package app.pdfview;

import app.dialog.PageJumpDialog;
import com.torvozo.ui.handlefile.view.ViewDocumentActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;
import androidx.core.os.BundleKt;

public final class ViewActionClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final ViewDocumentActivity activity;

    public ViewActionClickListener(ViewDocumentActivity viewDocumentActivity, int i) {
        this.action = i;
        this.activity = viewDocumentActivity;
    }

    @Override
    public final void onClick(View view) {
        int pageCount;
        ViewDocumentActivity viewDocumentActivity = this.activity;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(viewDocumentActivity, "this$0");
                // An empty search field makes this button act as done by clicking btnDone;
                // otherwise it clears the search results first and then empties the field.
                if (Intrinsics.areEqual(viewDocumentActivity.edtSearch.getText().toString(), "")) {
                    viewDocumentActivity.btnDone.callOnClick();
                } else {
                    viewDocumentActivity.clearSearch();
                    viewDocumentActivity.edtSearch.setText("");
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(viewDocumentActivity, "this$0");
                viewDocumentActivity.onBackPressed();
                break;
            case 2:
                pageCount = viewDocumentActivity.getPageCount();
                PageJumpDialog dialog = new PageJumpDialog();
                dialog.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("arg_page_count", Integer.valueOf(pageCount))}));
                FragmentManager supportFragmentManager = viewDocumentActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                // The dialog is tagged with the class's simple name in the fragment manager.
                dialog.show(supportFragmentManager, PageJumpDialog.class.getSimpleName());
                break;
            case 3:
                ViewDocumentActivity.onActionClicked(viewDocumentActivity);
                break;
            case 4:
                ViewDocumentActivity.onSecondaryActionClicked(viewDocumentActivity);
                break;
            case 5:
                // Throws if the clicked view is null, since its height positions the popup below.
                Intrinsics.checkNotNull(view);
                View inflate = LayoutInflater.from(viewDocumentActivity).inflate(2131558705, null);
                CheckBox checkBox = (CheckBox) inflate.findViewById(2131362155);
                CheckBox checkBox2 = (CheckBox) inflate.findViewById(2131362157);
                View findViewById = (LinearLayout) inflate.findViewById(2131362096);
                View findViewById2 = (LinearLayout) inflate.findViewById(2131362097);
                // The boxes start from the activity's stored flags, so the popup shows the last
                // choices each time it opens.
                checkBox.setChecked(viewDocumentActivity.isMatchCase);
                checkBox2.setChecked(viewDocumentActivity.isWholeWord);
                // -2 is WRAP_CONTENT for width and height, and true makes the popup focusable.
                PopupWindow popupWindow = new PopupWindow(inflate, -2, -2, true);
                checkBox.setOnClickListener(new CheckBoxToggleListener(viewDocumentActivity, checkBox, 0));
                checkBox2.setOnClickListener(new CheckBoxToggleListener(viewDocumentActivity, checkBox2, 1));
                findViewById.setOnClickListener(new CheckBoxClickDelegate(checkBox, 0));
                findViewById2.setOnClickListener(new CheckBoxClickDelegate(checkBox2, 1));
                // The y offset pulls the popup up over its anchor: for a 120 px anchor it sits 116
                // px above the default drop-down spot, 4 px below the anchor's top.
                popupWindow.showAsDropDown(view, 0, (-view.getHeight()) + 4);
                return;
            default:
                ViewDocumentActivity.onDefaultActionClicked(viewDocumentActivity);
                break;
        }
    }
}
