package u3;

/** Stand-in for an image library option type (only a type here). */
public class p_2 {
}
