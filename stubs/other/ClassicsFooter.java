package other;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the refresh library's classic footer: a line of text. */
public final class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        super(context);
    }
}
