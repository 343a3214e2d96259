/*
 * TextUtils.isEmpty is true for null as well as for ""; true is the case the class note says is
 * not shown.
 */
package other;

import android.text.TextUtils;

/**
 * desc   : 吐司拦截器：空文本不显示
 */
public final class ToastInterceptor implements j7.k_2.b_2 {

    @Override
    public boolean intercept(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
