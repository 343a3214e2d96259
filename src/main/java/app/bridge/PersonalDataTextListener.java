/*
 * Adapts an input dialog's listener to PersonalDataActivity: a confirmed nickname is passed with
 * its dialog to that activity, while cancel goes to the input dialog's default cancel handling
 * with this listener.
 */
package app.bridge;

import base.BaseDialog;

import com.calvebex.qmdt.ui.activity.PersonalDataActivity;

import dialog.InputCancelStub;
import dialog.InputDialog;

/**
 * Forwards input dialog callbacks to {@link PersonalDataActivity}.
 */
public final class PersonalDataTextListener implements InputDialog.OnListener {
    /**
     * Page that receives the confirmed input; it is set once in the constructor and never changed.
     */
    public final PersonalDataActivity personalDataActivity;

    public PersonalDataTextListener(PersonalDataActivity aPersonalDataActivity) {
        this.personalDataActivity = aPersonalDataActivity;
    }

    /**
     * Runs the default cancel handling.
     *
     * @param aDialog dialog
     */
    @Override
    public void onCancel(final BaseDialog aDialog) {
        InputCancelStub.cancel(this, aDialog);
    }

    @Override
    public final void onConfirm(final BaseDialog aDialog, final String aNickname) {
        PersonalDataActivity.onInputConfirmed(this.personalDataActivity, aDialog, aNickname);
    }
}
