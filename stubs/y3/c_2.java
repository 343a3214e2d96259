package y3;

/** Image library stand-in: animated GIF drawable. */
public class c_2 {
}
