package r3;

/** Image library stand-in: factory of all model loaders (passed to factories only). */
public class r_2 {
}
