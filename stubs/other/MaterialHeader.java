package other;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ProgressBar;

/** Stand-in for the refresh library's material header: a spinner in the scheme's colour. */
public final class MaterialHeader extends ProgressBar {

    public MaterialHeader(Context context) {
        super(context);
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        getIndeterminateDrawable().setColorFilter(colors[0], PorterDuff.Mode.SRC_IN);
        return this;
    }
}
