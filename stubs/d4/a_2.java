package d4;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

/**
 * Image library stand-in: base request options. Only the placeholder (w0) and error (x)
 * resources are kept; the other options are accepted and ignored.
 */
@SuppressWarnings("unchecked")
public abstract class a_2<T extends a_2<T>> implements Cloneable {
    protected int placeholderId;
    protected int errorId;

    protected final T self() {
        return (T) this;
    }

    public T w0(int resourceId) { placeholderId = resourceId; return self(); }
    public T x0(Drawable drawable) { return self(); }
    public T x(int resourceId) { errorId = resourceId; return self(); }
    public T y(Drawable drawable) { return self(); }

    /**
     * Only the placeholder and error ids merge, and 0 counts as unset, so a 0 in other never
     * overrides; the library's apply copies every option that other has set.
     */
    public T a(a_2<?> other) {
        placeholderId = other.placeholderId == 0 ? placeholderId : other.placeholderId;
        errorId = other.errorId == 0 ? errorId : other.errorId;
        return self();
    }

    @Override
    public T clone() {
        try {
            return (T) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public T z(int a) { return self(); }
    public T A(Drawable a) { return self(); }
    public T y0(Priority a) { return self(); }
    public <Y> T D0(k3.h_2<Y> a, Y b) { return self(); }
    public T E0(k3.f_2 a) { return self(); }
    public T F0(float a) { return self(); }
    public T G0(boolean a) { return self(); }
    public T H0(Resources.Theme a) { return self(); }
    public T I0(int a) { return self(); }
    public <Y> T J0(Class<Y> a, k3.m_2<Y> b) { return self(); }
    public T L0(k3.m_2<Bitmap> a) { return self(); }
    public T O0(k3.m_2<Bitmap>... a) { return self(); }
    @Deprecated
    public T P0(k3.m_2<Bitmap>... a) { return self(); }
    public T Q0(boolean a) { return self(); }
    public T R0(boolean a) { return self(); }
    public T m(Class<?> a) { return self(); }
    public T n() { return self(); }
    public T o(m3.j_2 a) { return self(); }
    public T p() { return self(); }
    public T s() { return self(); }
    public T u(u3.p_2 a) { return self(); }
    public T v(Bitmap.CompressFormat a) { return self(); }
    public T w(int a) { return self(); }
    public T B() { return self(); }
    public T C(k3.b_2 a) { return self(); }
    public T D(long a) { return self(); }
    public T c() { return self(); }
    public T d() { return self(); }
    public T f() { return self(); }
    public T h() { return self(); }
    public T k0() { return self(); }
    public T l0(boolean a) { return self(); }
    public T m0() { return self(); }
    public T n0() { return self(); }
    public T o0() { return self(); }
    public T p0() { return self(); }
    public <Y> T r0(Class<Y> a, k3.m_2<Y> b) { return self(); }
    public T s0(k3.m_2<Bitmap> a) { return self(); }
    public T u0(int a) { return self(); }
    public T v0(int a, int b) { return self(); }
}
