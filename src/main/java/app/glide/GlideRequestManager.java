/*
 * Extends Glide's RequestManager so that its builder factory creates GlideRequestBuilder
 * instances. as(Class) is the only place that constructs one, passing the manager's inherited
 * glide and context fields and the manager itself. The other as*, load and download methods call
 * the superclass and cast the result. Those casts hold only when the superclass builds through
 * as(Class), and otherwise fail with a ClassCastException. setRequestOptions makes sure that the
 * options it hands to the superclass are always a GlideRequestOptions.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequestManager extends RequestManager {
    /**
     * All four arguments go straight to RequestManager. as(Class) later reads the inherited glide
     * and context fields that this call supplies.
     */
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Typed helpers declare GlideRequestBuilder<Drawable>, so callers skip the cast. As on the
     * builder, loadObject with a String argument still reaches load(Object).
     */
    public GlideRequestBuilder<Drawable> loadResourceId(Integer integer) {
        return (GlideRequestBuilder) super.load(integer);
    }

    public GlideRequestBuilder<Drawable> loadObject(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    public GlideRequestBuilder<Drawable> loadString(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    /**
     * Casts to the manager subclass rather than the builder, because this call returns the manager
     * for chaining; the cast holds when that is this object.
     */
    @Override
    public RequestManager addDefaultRequestListener(RequestListener requestListener) {
        return (GlideRequestManager) super.addDefaultRequestListener(requestListener);
    }

    /**
     * An override does not inherit synchronized from the method it overrides. Declaring it here
     * keeps the call locked on this manager, as is also done in setDefaultRequestOptions.
     */
    @Override
    public synchronized RequestManager applyDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    /**
     * Declares GlideRequestBuilder<Bitmap> directly, so callers get a typed Bitmap builder without
     * casting.
     */
    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    /**
     * Factory behind the typed builders. Example: as(File.class) returns a GlideRequestBuilder
     * whose resource class is File, owned by this manager.
     */
    @Override
    public RequestBuilder as(Class resourceClass) {
        return new GlideRequestBuilder(this.glide, this, resourceClass, this.context);
    }

    @Override
    public RequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    /**
     * asFile, asGif and asDrawable only cast what the superclass returns, relying on that value
     * coming from as(Class) above.
     */
    @Override
    public RequestBuilder asFile() {
        return (GlideRequestBuilder) super.asFile();
    }

    @Override
    public RequestBuilder asGif() {
        return (GlideRequestBuilder) super.asGif();
    }

    /**
     * download takes a model and downloadOnly does not; both return RequestBuilder and are cast in
     * the same way.
     */
    @Override
    public RequestBuilder download(Object model) {
        return (GlideRequestBuilder) super.download(model);
    }

    @Override
    public RequestBuilder downloadOnly() {
        return (GlideRequestBuilder) super.downloadOnly();
    }

    /**
     * load_2 through load_10 pair with the load override of the same parameter type and make the
     * identical superclass call.
     */
    public RequestBuilder load_2(Bitmap bitmap) {
        return (GlideRequestBuilder) super.load(bitmap);
    }

    // Object-typed overloads delegate to the typed load variants.
    @Override
    public RequestBuilder load(Bitmap bitmap) {
        return (GlideRequestBuilder) super.load(bitmap);
    }

    public RequestBuilder load_3(Drawable drawable) {
        return (GlideRequestBuilder) super.load(drawable);
    }

    @Override
    public RequestBuilder load(Drawable drawable) {
        return (GlideRequestBuilder) super.load(drawable);
    }

    public RequestBuilder load_4(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    @Override
    public RequestBuilder load(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    public RequestBuilder load_5(Uri uri) {
        return (GlideRequestBuilder) super.load(uri);
    }

    @Override
    public RequestBuilder load(Uri uri) {
        return (GlideRequestBuilder) super.load(uri);
    }

    public RequestBuilder load_6(File file) {
        return (GlideRequestBuilder) super.load(file);
    }

    @Override
    public RequestBuilder load(File file) {
        return (GlideRequestBuilder) super.load(file);
    }

    public RequestBuilder load_7(Integer integer) {
        return (GlideRequestBuilder) super.load(integer);
    }

    @Override
    public RequestBuilder load(Integer integer) {
        return (GlideRequestBuilder) super.load(integer);
    }

    @Deprecated
    public RequestBuilder load_8(URL url) {
        return (GlideRequestBuilder) super.load(url);
    }

    /**
     * Deprecated like the superclass URL overload it forwards to.
     */
    @Override
    @Deprecated
    public RequestBuilder load(URL url) {
        return (GlideRequestBuilder) super.load(url);
    }

    public RequestBuilder load_9(byte[] model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public RequestBuilder load(byte[] model) {
        return (GlideRequestBuilder) super.load(model);
    }

    public RequestBuilder load_10(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public RequestBuilder load(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public synchronized RequestManager setDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * Options already of type GlideRequestOptions are passed through as they are. Any other
     * RequestOptions are applied onto a new GlideRequestOptions, so the superclass receives that
     * subclass either way. A null argument fails the instanceof test and takes the wrapping
     * branch.
     */
    @Override
    public void setRequestOptions(RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().applyOptions(requestOptions));
        }
    }
}
