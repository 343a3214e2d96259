package t6;

import java.lang.reflect.Type;

import okhttp3.Response;

/** HTTP library stand-in: reply handler: turns a reply into the listener's type. */
public interface e_2 {
    Object requestSuccess(z6.i_2<?> request, Response response, Type type) throws Exception;

    Exception requestFail(z6.i_2<?> request, Exception e);
}
