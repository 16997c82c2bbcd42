/*
 * Dialog fragment with a spinner progress dialog that cannot be cancelled by back press or by
 * touching outside it. The dialog is kept in a public field that is set when the dialog is
 * created.
 */
package com.selvolor.theme.nevio.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v4.app.DialogFragment;

public final class ProgressDialogFragment extends DialogFragment {

    public ProgressDialog progressDialog;

    @Override
    public final Dialog onCreateDialog() {
        this.progressDialog = new ProgressDialog(this.mActivity);
        this.progressDialog.setMessage("Getting Icons Ready for Send");
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setCancelable(false);
        return this.progressDialog;
    }
}
