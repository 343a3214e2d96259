package app.bridge;

import base.BaseDialog;

import com.calvebex.qmdt.ui.activity.SettingActivity;

import dialog.DoubleValueCancelStub;
import dialog.DoubleValueDialog;

/**
 * Forwards the first dialog's callbacks to {@link SettingActivity}.
 */
public final class SettingListenerOne implements DoubleValueDialog.OnListener {
    public final SettingActivity settingActivity;

    public SettingListenerOne(SettingActivity aSettingActivity) {
        this.settingActivity = aSettingActivity;
    }

    /**
     * Runs the default cancel handling.
     *
     * @param aDialog dialog
     */
    @Override
    public void onCancel(final BaseDialog aDialog) {
        // Cancel handling is left to DoubleValueCancelStub, which gets this listener and the
        // dialog.
        DoubleValueCancelStub.cancel(this, aDialog);
    }

    /**
     * Forwards the confirmed values to the settings page.
     *
     * @param aDialog dialog
     * @param aPhone  phone
     * @param aCode   code
     */
    @Override
    public final void onConfirm(final BaseDialog aDialog, final String aPhone, final String aCode) {
        // This differs from SettingListenerTwo only by calling onFirstValuesConfirmed. Registering
        // the wrong listener sends both values to the other handler.
        SettingActivity.onFirstValuesConfirmed(this.settingActivity, aDialog, aPhone, aCode);
    }
}
