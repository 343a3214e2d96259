package h4;

/** Image library stand-in: precondition checks. */
public final class l_2 {
    private l_2() {
    }

    public static <T> T d(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }
}
