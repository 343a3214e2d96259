package d4;

/** Stand-in for the image library's request options. */
public class i_2 extends a_2<i_2> {
}
