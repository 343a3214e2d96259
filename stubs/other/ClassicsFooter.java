package other;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for the refresh library's classic footer: a line of text under the content. */
public final class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("上拉加载更多");
    }
}
