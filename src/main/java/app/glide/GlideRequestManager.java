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
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public GlideRequestBuilder<Drawable> loadResourceId(Integer integer) {
        return (GlideRequestBuilder) super.load_7(integer);
    }

    public GlideRequestBuilder<Drawable> loadObject(Object model) {
        return (GlideRequestBuilder) super.load_10(model);
    }

    public GlideRequestBuilder<Drawable> loadString(String string) {
        return (GlideRequestBuilder) super.load_4(string);
    }

    @Override
    public RequestManager addDefaultRequestListener(RequestListener requestListener) {
        return (GlideRequestManager) super.addDefaultRequestListener(requestListener);
    }

    @Override
    public synchronized RequestManager applyDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public RequestBuilder as(Class resourceClass) {
        return new GlideRequestBuilder(this.glide, this, resourceClass, this.context);
    }

    @Override
    public RequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    @Override
    public RequestBuilder asFile() {
        return (GlideRequestBuilder) super.asFile();
    }

    @Override
    public RequestBuilder asGif() {
        return (GlideRequestBuilder) super.asGif();
    }

    @Override
    public RequestBuilder download(Object model) {
        return (GlideRequestBuilder) super.download(model);
    }

    @Override
    public RequestBuilder downloadOnly() {
        return (GlideRequestBuilder) super.downloadOnly();
    }

    @Override
    public RequestBuilder load_2(Bitmap bitmap) {
        return (GlideRequestBuilder) super.load_2(bitmap);
    }

    // Object-typed overloads delegate to the typed load variants.
    @Override
    public Object load(Bitmap bitmap) {
        return (GlideRequestBuilder) super.load_2(bitmap);
    }

    @Override
    public RequestBuilder load_3(Drawable drawable) {
        return (GlideRequestBuilder) super.load_3(drawable);
    }

    @Override
    public Object load(Drawable drawable) {
        return (GlideRequestBuilder) super.load_3(drawable);
    }

    @Override
    public RequestBuilder load_4(String string) {
        return (GlideRequestBuilder) super.load_4(string);
    }

    @Override
    public Object load(String string) {
        return (GlideRequestBuilder) super.load_4(string);
    }

    @Override
    public RequestBuilder load_5(Uri uri) {
        return (GlideRequestBuilder) super.load_5(uri);
    }

    @Override
    public Object load(Uri uri) {
        return (GlideRequestBuilder) super.load_5(uri);
    }

    @Override
    public RequestBuilder load_6(File file) {
        return (GlideRequestBuilder) super.load_6(file);
    }

    @Override
    public Object load(File file) {
        return (GlideRequestBuilder) super.load_6(file);
    }

    @Override
    public RequestBuilder load_7(Integer integer) {
        return (GlideRequestBuilder) super.load_7(integer);
    }

    @Override
    public Object load(Integer integer) {
        return (GlideRequestBuilder) super.load_7(integer);
    }

    @Override
    @Deprecated
    public RequestBuilder load_8(URL url) {
        return (GlideRequestBuilder) super.load_8(url);
    }

    @Override
    @Deprecated
    public Object load(URL url) {
        return (GlideRequestBuilder) super.load_8(url);
    }

    @Override
    public RequestBuilder load_9(byte[] model) {
        return (GlideRequestBuilder) super.load_9(model);
    }

    @Override
    public Object load(byte[] model) {
        return (GlideRequestBuilder) super.load_9(model);
    }

    @Override
    public RequestBuilder load_10(Object model) {
        return (GlideRequestBuilder) super.load_10(model);
    }

    @Override
    public Object load(Object model) {
        return (GlideRequestBuilder) super.load_10(model);
    }

    @Override
    public synchronized RequestManager setDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public void setRequestOptions(RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().applyOptions(requestOptions));
        }
    }
}
