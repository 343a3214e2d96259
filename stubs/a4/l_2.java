package a4;

/** Stand-in for the image library's lifecycle (unused by the stand-in). */
public interface l_2 {
}
