package other;

import android.text.TextUtils;
import android.util.Log;

/**
 * desc   : 吐司拦截器：空文本不显示，调试模式下记录日志
 */
public final class ToastInterceptor implements j7.k_2.b_2 {

    @Override
    public boolean intercept(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return true;
        }
        if (j7.k_2.isDebugMode()) {
            Log.i("Toaster", text.toString());
        }
        return false;
    }
}
