/*
 * Makes a request manager hand out GlideRequest builders instead of plain ones, so requests
 * started here can be chained without casts. The w method is where new builders are created; the
 * other factory and model methods cast whatever the superclass returns. Options set through a0 are
 * first wrapped in a TransitionWrapper unless they already are one.
 */
package glide.gen;

import a4.l_2;
import a4.q_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import d4.h_2;
import d4.i_2;

import e.j_2;
import e.k0_2;
import e.l0_2;
import e.o0_2;
import e.s_2;

import java.io.File;
import java.net.URL;

/**
 * A {@link RequestManager} that hands out {@link GlideRequest}s.
 *
 * @see GlideRequest
 */
public class GlideRequests extends RequestManager {
    /**
     * Passes all four arguments unchanged to the RequestManager constructor; no state of its own
     * is kept.
     */
    public GlideRequests(@k0_2 Glide glide,
                  @k0_2 l_2 lifecycle,
                  @k0_2 q_2 treeNode,
                  @k0_2 Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * The instanceof test stops options that are already a TransitionWrapper from being wrapped
     * again. Any other options are applied to a new TransitionWrapper through its a method, and
     * that result is what super.a0 receives.
     */
    @Override
    public void a0(@k0_2 i_2 requestOptions) {
        if (!(requestOptions instanceof TransitionWrapper)) {
            // replace the original Options with the wrapper
            requestOptions = new TransitionWrapper().a(requestOptions);
        }
        super.a0(requestOptions);
    }

    @k0_2
    @Override
    public GlideRequests u(h_2<Object> toAdd) {
        return (GlideRequests) super.u(toAdd);
    }

    /**
     * Declared synchronized, so it locks on this manager for the duration of super.v, as Y does
     * below.
     */
    @k0_2
    @Override
    public synchronized GlideRequests v(
            @k0_2 i_2 options) {
        return (GlideRequests) super.v(options);
    }

    /**
     * Builds the request directly rather than casting, passing the inherited fields a and b
     * together with this manager; the casts in the methods that follow hold only if the super
     * results are GlideRequest instances.
     */
    @k0_2
    @Override
    @j_2
    public <ResourceType> GlideRequest<ResourceType> w(
            @k0_2 Class<ResourceType> resourceClass) {
        return new GlideRequest<>(a, this, resourceClass, b);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<Bitmap> x() {
        return (GlideRequest<Bitmap>) super.x();
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<Drawable> y() {
        return (GlideRequest<Drawable>) super.y();
    }

    /**
     * z and E are cast to GlideRequest<File>, while the model methods from r to i are cast to
     * GlideRequest<Drawable>.
     */
    @k0_2
    @Override
    @j_2
    public GlideRequest<File> z() {
        return (GlideRequest<File>) super.z();
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<y3.c_2> A() {
        return (GlideRequest<y3.c_2>) super.A();
    }

    /**
     * The model given to D is forwarded unchanged, and the request it yields is typed for File,
     * not Drawable.
     */
    @k0_2
    @Override
    @j_2
    public GlideRequest<File> D(
            @l0_2 Object model) {
        return (GlideRequest<File>) super.D(model);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<File> E() {
        return (GlideRequest<File>) super.E();
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<Drawable> r(@l0_2 Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.r(bitmap);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<Drawable> q(@l0_2 Drawable drawable) {
        return (GlideRequest<Drawable>) super.q(drawable);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<Drawable> g(@l0_2 Uri uri) {
        return (GlideRequest<Drawable>) super.g(uri);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<Drawable> j(@l0_2 File file) {
        return (GlideRequest<Drawable>) super.j(file);
    }

    /**
     * Boxed Integer, so a null resource id is passed through to super.l.
     */
    @k0_2
    @Override
    @j_2
    public GlideRequest<Drawable> l(@l0_2 @o0_2 @s_2 Integer resourceId) {
        return (GlideRequest<Drawable>) super.l(resourceId);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<Drawable> e(@l0_2 Object model) {
        return (GlideRequest<Drawable>) super.e(model);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<Drawable> t(@l0_2 String string) {
        return (GlideRequest<Drawable>) super.t(string);
    }

    @Override
    @Deprecated
    @j_2
    public GlideRequest<Drawable> b(@l0_2 URL url) {
        return (GlideRequest<Drawable>) super.b(url);
    }

    @k0_2
    @Override
    @j_2
    public GlideRequest<Drawable> i(@l0_2 byte[] model) {
        return (GlideRequest<Drawable>) super.i(model);
    }

    /**
     * Synchronized like v, so calls to v and Y on the same manager never overlap.
     */
    @k0_2
    @Override
    public synchronized GlideRequests Y(
            @k0_2 i_2 options) {
        return (GlideRequests) super.Y(options);
    }
}
