package app.bridge;

import com.calvebex.qmdt.ui.activity.ImageSelectActivity;
import com.calvebex.qmdt.ui.activity.PersonalDataActivity;

import java.util.List;

/**
 * Forwards image selection callbacks to {@link PersonalDataActivity}.
 */
public final class PersonalDataImageListener implements ImageSelectActivity.SelectListener {
    public final PersonalDataActivity personalDataActivity;

    public PersonalDataImageListener(PersonalDataActivity aPersonalDataActivity) {
        this.personalDataActivity = aPersonalDataActivity;
    }

    /**
     * Gets invoked when the given images {@code aImages} have been selected.
     *
     * @param aImages 选择的文件
     */
    @Override
    public final void onSelected(final List aImages) {
        // The selected list is forwarded as given, with no null or empty check in this listener.
        PersonalDataActivity.onImagesSelected(this.personalDataActivity, aImages);
    }

    /**
     * Runs the default cancel handling.
     */
    @Override
    public void onCancel() {
        // ImageSelectCancelStub.cancel is empty, so a cancelled selection leaves the personal data
        // page unchanged.
        ImageSelectCancelStub.cancel(this);
    }
}
