/*
 * Extends the request builder so that each chained option keeps returning a GlideRequest with the
 * same transcode type, and callers never have to cast. Every option method calls the same-named
 * method on the superclass and casts the builder it returns, so the options themselves live
 * entirely in the inherited code. The one exception is d1, which builds a fresh GlideRequest for
 * File from this request instead of casting. GlideRequests creates instances through the
 * four-argument constructor, and d1 creates them through the copying constructor.
 */
package glide.gen;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import e.b0_2;
import e.j_2;
import e.k0_2;
import e.l0_2;
import e.o0_2;
import e.s_2;
import e.t_2;

import java.io.File;
import java.net.URL;
import java.util.List;

import k3.b_2;
import k3.h_2;

import u3.p_2;

/**
 * A {@link RequestBuilder} that returns its own type from every option so calls can be chained.
 *
 * @param <TranscodeType> The type of resource the request loads.
 * @see GlideRequests
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Hands the four arguments straight to the RequestBuilder constructor; GlideRequests.w calls
     * this with its inherited fields a and b, itself as the request manager, and the requested
     * resource class.
     */
    public GlideRequest(
            @k0_2 Glide glide,
            @k0_2 RequestManager requestManager,
            @k0_2 Class<TranscodeType> transcodeClass,
            @k0_2 Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Builds a request for a new transcode class from an existing builder; d1 uses it to turn this
     * request into one whose transcode type is File.
     */
    public GlideRequest(
            @k0_2 Class<TranscodeType> transcodeClass,
            @k0_2 RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Like every override below, this relies on super.w0 returning a GlideRequest; if the
     * inherited method ever returned another RequestBuilder subtype, the cast would throw
     * ClassCastException at the call site.
     */
    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> w0(
            @s_2 int resourceId) {
        return (GlideRequest<TranscodeType>) super.w0(resourceId);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> x0(
            @l0_2 Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.x0(drawable);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> y0(
            @k0_2 Priority priority) {
        return (GlideRequest<TranscodeType>) super.y0(priority);
    }

    /**
     * The shared type parameter Y ties the option to its value, so passing a value of the wrong
     * type fails at compile time instead of at load time.
     */
    @k0_2
    @Override
    @j_2
    public <Y> GlideRequest<TranscodeType> D0(
            @k0_2 h_2<Y> option,
            @k0_2 Y value) {
        return (GlideRequest<TranscodeType>) super.D0(option, value);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> E0(
            @k0_2 k3.f_2 key) {
        return (GlideRequest<TranscodeType>) super.E0(key);
    }

    /**
     * The annotation on the parameter declares the range 0.0 to 1.0; nothing here checks it, so
     * any enforcement happens in super.F0.
     */
    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> F0(
            @t_2(
                    from = 0.0,
                    to = 1.0
            ) float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.F0(sizeMultiplier);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> G0(boolean value) {
        return (GlideRequest<TranscodeType>) super.G0(value);
    }

    /**
     * Takes a listener typed on TranscodeType, so only listeners for the resource type this
     * request produces are accepted.
     */
    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> S0(
            @l0_2 d4.h_2<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.S0(listener);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> H0(
            @l0_2 Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.H0(theme);
    }

    /**
     * Accepts options of any type argument because options do not depend on the transcode type; d1
     * also calls this override on its new File request, which is why its result is already a
     * GlideRequest.
     */
    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> a(
            @k0_2 d4.a_2<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.a(requestOptions);
    }

    /**
     * Unlike F0, the float here carries no declared range, so the accepted values depend only on
     * super.C1.
     */
    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> C1(
            float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.C1(sizeMultiplier);
    }

    @k0_2
    @Override
    public GlideRequest<TranscodeType> c() {
        return (GlideRequest<TranscodeType>) super.c();
    }

    /**
     * D1, E1 and F1 take one thumbnail request, a list of them, and varargs of them; each must
     * share this request's TranscodeType.
     */
    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> D1(
            @l0_2 RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.D1(thumbnailRequest);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> d() {
        return (GlideRequest<TranscodeType>) super.d();
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> E1(
            @l0_2 List<RequestBuilder<TranscodeType>> thumbnailRequests) {
        return (GlideRequest<TranscodeType>) super.E1(thumbnailRequests);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> f() {
        return (GlideRequest<TranscodeType>) super.f();
    }

    @k0_2
    @SafeVarargs
    @Override
    @j_2
    public final GlideRequest<TranscodeType> F1(
            @l0_2 RequestBuilder<TranscodeType>... thumbnailRequests) {
        return (GlideRequest<TranscodeType>) super.F1(thumbnailRequests);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> h() {
        return (GlideRequest<TranscodeType>) super.h();
    }

    /**
     * The annotation declares that the timeout starts at 0; negative values are not rejected by
     * this method.
     */
    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> I0(
            @b0_2(
                    from = 0
            ) int timeout) {
        return (GlideRequest<TranscodeType>) super.I0(timeout);
    }

    /**
     * Narrows the return type of the inherited clone so the copy can keep being chained as a
     * GlideRequest without a cast by the caller.
     */
    @Override
    @j_2
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    /**
     * Y pairs the resource class with a transformation for that same class, so a transformation
     * cannot be registered under an unrelated type.
     */
    @k0_2
    @Override
    @j_2
    public <Y> GlideRequest<TranscodeType> J0(@k0_2 Class<Y> resourceClass,
                                                              @k0_2 k3.m_2<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.J0(resourceClass, transformation);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> m(@k0_2 Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.m(resourceClass);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> L0(
            @k0_2 k3.m_2<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.L0(transformation);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> n() {
        return (GlideRequest<TranscodeType>) super.n();
    }

    /**
     * O0 and P0 have the same signature and both forward to the superclass unchanged; P0 is marked
     * deprecated.
     */
    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> O0(
            @k0_2 k3.m_2<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.O0(transformations);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> o(
            @k0_2 m3.j_2 strategy) {
        return (GlideRequest<TranscodeType>) super.o(strategy);
    }

    @k0_2
    @Deprecated
    @Override
    @j_2
    public GlideRequest<TranscodeType> P0(
            @k0_2 k3.m_2<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.P0(transformations);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> p() {
        return (GlideRequest<TranscodeType>) super.p();
    }

    /**
     * The wildcard "? super TranscodeType" lets options written for a supertype be used; for
     * example, options for Object apply to a GlideRequest<Drawable>.
     */
    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> G1(
            @k0_2 TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.G1(transitionOptions);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> s() {
        return (GlideRequest<TranscodeType>) super.s();
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> Q0(
            boolean isRequired) {
        return (GlideRequest<TranscodeType>) super.Q0(isRequired);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> u(@k0_2 p_2 byteArrayPool) {
        return (GlideRequest<TranscodeType>) super.u(byteArrayPool);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> R0(
            boolean useAnimationPool) {
        return (GlideRequest<TranscodeType>) super.R0(useAnimationPool);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> v(@k0_2 Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.v(format);
    }

    /**
     * The annotation declares the range 0 to 100 inclusive; values outside it are passed on to
     * super.w unchanged.
     */
    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> w(
            @b0_2(
                    from = 0,
                    to = 100
            ) int quality) {
        return (GlideRequest<TranscodeType>) super.w(quality);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> x(
            @s_2 int resourceId) {
        return (GlideRequest<TranscodeType>) super.x(resourceId);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> y(
            @l0_2 Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.y(drawable);
    }

    @k0_2
    @Override
    public GlideRequest<TranscodeType> b1(
            @l0_2 RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.b1(thumbnailRequest);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> c1(Object model) {
        return (GlideRequest<TranscodeType>) super.c1(model);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> z(
            @s_2 int resourceId) {
        return (GlideRequest<TranscodeType>) super.z(resourceId);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> A(
            @l0_2 Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.A(drawable);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> B() {
        return (GlideRequest<TranscodeType>) super.B();
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> C(
            @k0_2 b_2 diskCacheStrategy) {
        return (GlideRequest<TranscodeType>) super.C(diskCacheStrategy);
    }

    /**
     * Frame time is a long in microseconds, and the annotation declares it starts at 0.
     */
    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> D(
            @b0_2(
                    from = 0
            ) long frameTimeMicros) {
        return (GlideRequest<TranscodeType>) super.D(frameTimeMicros);
    }

    /**
     * This cannot cast super.d1 the way the other methods cast their results, because the
     * transcode type changes. It copies this request into a new GlideRequest<File>, then applies
     * RequestBuilder.w0 through the a override above, so the result is still a GlideRequest.
     */
    @k0_2
    @Override
    @j_2
    public GlideRequest<File> d1() {
        return new GlideRequest<>(File.class, this).a(RequestBuilder.w0);
    }

    /**
     * m1 takes a listener of the same shape as S0 and forwards it to the superclass's m1.
     */
    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> m1(@l0_2 d4.h_2<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.m1(requestListener);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> r(@l0_2 Bitmap resource) {
        return (GlideRequest<TranscodeType>) super.r(resource);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> q(@l0_2 Drawable resource) {
        return (GlideRequest<TranscodeType>) super.q(resource);
    }

    /**
     * The model setters from here to i each forward a single model of a different Java type to the
     * superclass and keep the result chainable.
     */
    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> g(@l0_2 Uri uri) {
        return (GlideRequest<TranscodeType>) super.g(uri);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> j(@l0_2 File file) {
        return (GlideRequest<TranscodeType>) super.j(file);
    }

    /**
     * Takes a boxed Integer, not an int, so a null resource id can reach super.l.
     */
    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> l(@l0_2 @o0_2 @s_2 Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.l(resourceId);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> e(@l0_2 Object model) {
        return (GlideRequest<TranscodeType>) super.e(model);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> t(@l0_2 String string) {
        return (GlideRequest<TranscodeType>) super.t(string);
    }

    /**
     * The only model setter here without the annotation that the others carry on their return
     * value, and it is marked deprecated.
     */
    @Deprecated
    @Override
    @j_2
    public GlideRequest<TranscodeType> b(@l0_2 URL url) {
        return (GlideRequest<TranscodeType>) super.b(url);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> i(@l0_2 byte[] model) {
        return (GlideRequest<TranscodeType>) super.i(model);
    }

    @k0_2
    @Override
    public GlideRequest<TranscodeType> k0() {
        return (GlideRequest<TranscodeType>) super.k0();
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> l0(boolean isModelCacheable) {
        return (GlideRequest<TranscodeType>) super.l0(isModelCacheable);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> m0() {
        return (GlideRequest<TranscodeType>) super.m0();
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> n0() {
        return (GlideRequest<TranscodeType>) super.n0();
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> o0() {
        return (GlideRequest<TranscodeType>) super.o0();
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> p0() {
        return (GlideRequest<TranscodeType>) super.p0();
    }

    /**
     * Mirrors J0: it pairs a resource class with a transformation of the same type and forwards
     * both to super.r0.
     */
    @k0_2
    @Override
    @j_2
    public <Y> GlideRequest<TranscodeType> r0(@k0_2 Class<Y> resourceClass,
                                                               @k0_2 k3.m_2<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.r0(resourceClass, transformation);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> s0(
            @k0_2 k3.m_2<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.s0(transformation);
    }

    /**
     * u0 passes a single size and v0 passes a width and a height; neither checks its arguments
     * before forwarding.
     */
    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> u0(int targetWidth) {
        return (GlideRequest<TranscodeType>) super.u0(targetWidth);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<TranscodeType> v0(int targetWidth,
                                                            int targetHeight) {
        return (GlideRequest<TranscodeType>) super.v0(targetWidth, targetHeight);
    }
}
