/*
 * Shows an indeterminate progress dialog whose message is kept in the fragment's arguments, so it
 * survives the fragment being recreated. newInstance sets the message, and setMessage updates both
 * the arguments and any dialog already showing.
 */
package com.albevia.learningteaching.teacher.View;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {
    private static final String KEY_MESSAGE = "message";

    public static ProgressDialogFragment newInstance(String message) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        // Needs creation through newInstance, which supplies the arguments read here.
        dialog.setMessage(getArguments().getString(KEY_MESSAGE));
        return dialog;
    }

    public void setMessage(String message) {
        getArguments().putString(KEY_MESSAGE, message);
        if (getDialog() != null) {
            ((ProgressDialog) getDialog()).setMessage(message);
        }
    }
}
