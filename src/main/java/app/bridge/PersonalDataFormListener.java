/*
 * Adapts a three-value dialog's listener to PersonalDataActivity: confirm hands the dialog and its
 * three strings to that activity, and cancel goes to the dialog's default cancel handling with
 * this listener.
 */
package app.bridge;

import base.BaseDialog;

import com.calvebex.qmdt.ui.activity.PersonalDataActivity;

import dialog.TripleValueCancelStub;
import dialog.TripleValueDialog;

/**
 * Forwards three-value dialog callbacks to {@link PersonalDataActivity}.
 */
public final class PersonalDataFormListener implements TripleValueDialog.OnListener {
    /**
     * Page that receives the confirmed values; it is set once in the constructor.
     */
    public final PersonalDataActivity personalDataActivity;

    public PersonalDataFormListener(PersonalDataActivity aPersonalDataActivity) {
        this.personalDataActivity = aPersonalDataActivity;
    }

    @Override
    public void onCancel(final BaseDialog aDialog) {
        TripleValueCancelStub.cancel(this, aDialog);
    }

    @Override
    public final void onConfirm(final BaseDialog aDialog, final String aId, final String aName, final String aTitle) {
        PersonalDataActivity.onValuesConfirmed(this.personalDataActivity, aDialog, aId, aName, aTitle);
    }
}
