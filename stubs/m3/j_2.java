package m3;

/** Stand-in for an image library option type (only a type here). */
public class j_2 {
}
