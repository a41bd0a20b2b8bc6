package ru.caltero.general.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Spinner with a message, kept as a fragment so it survives recreation. It cannot be cancelled;
 * whoever shows it dismisses it.
 */
public class ProgressDialogFragment extends DialogFragment {

    private static final String KEY_MESSAGE = "ProgressDialogFragmentKEY_MESSAGE";

    public static ProgressDialogFragment createFragment(String message) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MESSAGE, message);
        fragment.setArguments(bundle);
        fragment.setCancelable(false);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setMessage(getArguments().getString(KEY_MESSAGE));
        return dialog;
    }
}
