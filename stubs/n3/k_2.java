package n3;

/** Image library stand-in: bitmap pool; the stand-in reuses no bitmaps. */
public class k_2 {
    public final long a;

    public k_2(int maxSize) {
        this.a = maxSize;
    }

    public void b() {
    }
}
