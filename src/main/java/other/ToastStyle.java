/*
 * getGravity places every message at the centre of the screen.
 */
package other;

import android.view.Gravity;

/**
 * desc   : 吐司样式：居中显示
 */
public final class ToastStyle implements j7.k_2.a_2 {

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
