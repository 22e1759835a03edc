package app.scan.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.torvozo.R;

/**
 * Asked when the user leaves the scanned-pages screen: leaving drops the pages not yet saved, so
 * the screen closes only on "Leave".
 */
public final class ExitConfirmDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.scan_exit_message)
                .setPositiveButton(R.string.scan_exit_leave, (dialog, which) -> requireActivity().finish())
                .setNegativeButton(R.string.scan_exit_stay, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
