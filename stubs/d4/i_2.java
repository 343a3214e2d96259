package d4;

/** Image library stand-in: request options. */
public class i_2 extends a_2<i_2> {
}
