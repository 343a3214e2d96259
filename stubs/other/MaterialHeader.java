package other;

import android.content.Context;
import android.widget.ProgressBar;

/** Stand-in for the refresh library's material header: a spinner. */
public final class MaterialHeader extends ProgressBar {

    public MaterialHeader(Context context) {
        super(context);
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        return this;
    }
}
