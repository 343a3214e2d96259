/*
 * Gives the title bar the accent colour from the app's resources.
 */
package other;

import android.content.Context;

import com.calvebex.qmdt.R;
import com.hjq.bar.TitleBar;

/**
 * desc   : 标题栏样式
 */
public final class TitleBarStyle implements TitleBar.a_2 {

    @Override
    public int getBackgroundColor(Context context) {
        return context.getColor(R.color.common_accent_color);
    }
}
