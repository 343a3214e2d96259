package y3;

/** Stand-in for the image library's animated GIF drawable (only a type here). */
public class c_2 {
}
