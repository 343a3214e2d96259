package glide.gen;

/** The app's request options; GlideRequests wraps every default option set in one. */
public final class TransitionWrapper extends d4.i_2 {
}
