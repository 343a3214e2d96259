package wa;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Timber logging library: planted trees get each message. */
public final class b_2 {

    public abstract static class a_2 {
        protected abstract void log(int priority, String tag, String message);
    }

    private static final List<a_2> TREES = new ArrayList<>();

    public static void o(a_2 tree) {
        TREES.add(tree);
    }

    public static void d(String tag, String message) {
        for (a_2 tree : TREES) {
            tree.log(android.util.Log.DEBUG, tag, message);
        }
    }
}
