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
     * @param aButton dialog
     */
    @Override
    public /* synthetic */ void onCancel(final BaseDialog aButton) {
        // Cancel handling is left to DoubleValueCancelStub, which gets this listener and the
        // dialog.
        DoubleValueCancelStub.cancel(this, aButton);
    }

    /**
     * Forwards the confirmed values to the settings page.
     *
     * @param aFormInfo  dialog
     * @param aId        first value
     * @param aName      second value
     */
    @Override
    public final void onConfirm(final BaseDialog aFormInfo, final String aId, final String aName) {
        // This differs from SettingListenerTwo only by calling onFirstValuesConfirmed. Registering
        // the wrong listener sends both values to the other handler.
        SettingActivity.onFirstValuesConfirmed(this.settingActivity, aFormInfo, aId, aName);
    }
}
