package a4;

/** Image library stand-in: lifecycle. */
public interface l_2 {
}
