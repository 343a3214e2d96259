package a4;

/** Image library stand-in: request manager tree node. */
public interface q_2 {
}
