package a4;

/** Stand-in for the image library's request manager tree node (unused by the stand-in). */
public interface q_2 {
}
