package ma;

import org.aspectj.runtime.internal.Conversions;

/** Stand-in for the woven code's unboxing of captured arguments, on aspectjrt's Conversions. */
public final class e_2 {
    public static boolean b(Object value) {
        return Conversions.booleanValue(value);
    }

    public static int l(Object value) {
        return Conversions.intValue(value);
    }
}
