/*
 * Extends Glide's RequestBuilder so that chained option, listener and load calls return a
 * GlideRequestBuilder at runtime. Almost every override calls the superclass method of the same
 * name and casts the result to this subclass. The typed helpers, such as applyOptions,
 * withPlaceholderId and loadString, do the same but declare the subclass as their return type, so
 * callers can chain them without a cast. GlideRequestManager.as(Class) creates builders through
 * the four-argument constructor. getDownloadOnlyRequest copies this builder into a File-typed one
 * through the two-argument constructor. No fields are added, so all request state lives in the
 * superclass.
 */
package app.glide;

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
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * TranscodeType appears only in the helpers' return types. The superclass is extended raw, so
 * returning the raw cast as GlideRequestBuilder<TranscodeType> is an unchecked conversion.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder implements Cloneable {
    /**
     * Builds a new builder for another resource class from an existing builder's setup.
     * getDownloadOnlyRequest calls it with File.class and this builder.
     */
    public GlideRequestBuilder(Class cls, RequestBuilder other) {
        super(cls, other);
    }

    /**
     * GlideRequestManager.as(Class) calls this with its own glide and context fields and with
     * itself as the owning manager.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * Same effect as apply, but the declared return type is this subclass, so a chain can continue
     * without a cast. getDownloadOnlyRequest uses it to put the download-only options on its new
     * builder.
     */
    public GlideRequestBuilder<TranscodeType> applyOptions(BaseRequestOptions<?> someOptions) {
        return (GlideRequestBuilder) super.apply(someOptions);
    }

    /**
     * The helpers from here to skipAnimation each call the superclass method of the matching name
     * and narrow the result. For example, withPlaceholderId(5) is placeholder(5) returned as
     * GlideRequestBuilder<TranscodeType>.
     */
    public GlideRequestBuilder<TranscodeType> withPlaceholderId(int id) {
        return (GlideRequestBuilder) super.placeholder(id);
    }

    public GlideRequestBuilder<TranscodeType> withTransformation(Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    /**
     * Java picks the superclass load overload from the static parameter type. So loadObject("a")
     * reaches load(Object), not load(String), even though the argument is a String.
     */
    public GlideRequestBuilder<TranscodeType> loadResourceId(Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    public GlideRequestBuilder<TranscodeType> loadObject(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    public GlideRequestBuilder<TranscodeType> loadString(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    public GlideRequestBuilder<TranscodeType> withDiskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    public GlideRequestBuilder<TranscodeType> skipAnimation() {
        return (GlideRequestBuilder) super.dontAnimate();
    }

    /**
     * From here on, the overrides keep the superclass's declared return type but cast the object
     * that comes back. The cast succeeds only when the superclass returns this builder or a copy
     * with the same runtime class. Otherwise a ClassCastException is raised inside the override.
     */
    @Override
    public RequestBuilder apply(BaseRequestOptions requestOptions) {
        return (GlideRequestBuilder) super.apply(requestOptions);
    }

    @Override
    public BaseRequestOptions placeholder(int i) {
        return (GlideRequestBuilder) super.placeholder(i);
    }

    @Override
    public BaseRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestBuilder) super.placeholder(drawable);
    }

    @Override
    public BaseRequestOptions error(int i) {
        return (GlideRequestBuilder) super.error(i);
    }

    /**
     * Both sizes are forwarded unchanged. The single-argument form below asks for a square target,
     * so override(100) requests the same as override(100, 100).
     */
    @Override
    public BaseRequestOptions override(int resolvedWidth, int resolvedHeight) {
        return (GlideRequestBuilder) super.override(resolvedWidth, resolvedHeight);
    }

    @Override
    public BaseRequestOptions override(int size) {
        return (GlideRequestBuilder) super.override(size);
    }

    /**
     * Deprecated here as in the superclass; the array is forwarded as is, with no copy or null
     * check in this class.
     */
    @Override
    @Deprecated
    public BaseRequestOptions transforms(Transformation[] transformations) {
        return (GlideRequestBuilder) super.transforms(transformations);
    }

    @Override
    public BaseRequestOptions set(Option key, Object value) {
        return (GlideRequestBuilder) super.set(key, value);
    }

    /**
     * Narrows the return type so a copied builder can be configured further without a cast. The
     * cast depends on the superclass copy keeping this object's runtime class.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public BaseRequestOptions encodeFormat(Bitmap.CompressFormat format) {
        return (GlideRequestBuilder) super.encodeFormat(format);
    }

    @Override
    public BaseRequestOptions encodeQuality(int quality) {
        return (GlideRequestBuilder) super.encodeQuality(quality);
    }

    @Override
    public BaseRequestOptions priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public BaseRequestOptions error(Drawable errorDrawable) {
        return (GlideRequestBuilder) super.error(errorDrawable);
    }

    @Override
    public BaseRequestOptions centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    public BaseRequestOptions signature(Key signature) {
        return (GlideRequestBuilder) super.signature(signature);
    }

    @Override
    public BaseRequestOptions fallback(int fallbackId) {
        return (GlideRequestBuilder) super.fallback(fallbackId);
    }

    @Override
    public BaseRequestOptions fallback(Drawable fallbackDrawable) {
        return (GlideRequestBuilder) super.fallback(fallbackDrawable);
    }

    /**
     * The single, per-class and varargs transform overloads below each forward their arguments
     * untouched to the superclass overload with the same parameter list.
     */
    @Override
    public BaseRequestOptions transform(Transformation transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.downsample(strategy);
    }

    @Override
    public BaseRequestOptions format(DecodeFormat format) {
        return (GlideRequestBuilder) super.format(format);
    }

    @Override
    public BaseRequestOptions transform(Class cls, Transformation transformation) {
        return (GlideRequestBuilder) super.transform(cls, transformation);
    }

    @Override
    public BaseRequestOptions transform(Transformation... transformations) {
        return (GlideRequestBuilder) super.transform(transformations);
    }

    /**
     * The optional variants pass their arguments through exactly as the plain transform overloads
     * do, differing only in which superclass method they reach.
     */
    @Override
    public BaseRequestOptions optionalTransform(Transformation transformation) {
        return (GlideRequestBuilder) super.optionalTransform(transformation);
    }

    @Override
    public BaseRequestOptions optionalTransform(Class cls, Transformation transformation) {
        return (GlideRequestBuilder) super.optionalTransform(cls, transformation);
    }

    @Override
    public BaseRequestOptions dontAnimate() {
        return (GlideRequestBuilder) super.dontAnimate();
    }

    @Override
    public BaseRequestOptions dontTransform() {
        return (GlideRequestBuilder) super.dontTransform();
    }

    @Override
    public BaseRequestOptions disallowHardwareConfig() {
        return (GlideRequestBuilder) super.disallowHardwareConfig();
    }

    @Override
    public BaseRequestOptions useAnimationPool(boolean b) {
        return (GlideRequestBuilder) super.useAnimationPool(b);
    }

    @Override
    public BaseRequestOptions useUnlimitedSourceGeneratorsPool(boolean b) {
        return (GlideRequestBuilder) super.useUnlimitedSourceGeneratorsPool(b);
    }

    @Override
    public BaseRequestOptions onlyRetrieveFromCache(boolean b) {
        return (GlideRequestBuilder) super.onlyRetrieveFromCache(b);
    }

    @Override
    public BaseRequestOptions skipMemoryCache(boolean b) {
        return (GlideRequestBuilder) super.skipMemoryCache(b);
    }

    @Override
    public BaseRequestOptions theme(Resources.Theme t) {
        return (GlideRequestBuilder) super.theme(t);
    }

    @Override
    public BaseRequestOptions timeout(int timeout) {
        return (GlideRequestBuilder) super.timeout(timeout);
    }

    /**
     * The optional and plain crop and fit overrides come in pairs, and each calls only its own
     * superclass counterpart, with no shared logic here.
     */
    @Override
    public BaseRequestOptions optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public BaseRequestOptions centerInside() {
        return (GlideRequestBuilder) super.centerInside();
    }

    @Override
    public BaseRequestOptions optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public BaseRequestOptions fitCenter() {
        return (GlideRequestBuilder) super.fitCenter();
    }

    @Override
    public BaseRequestOptions optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public BaseRequestOptions optionalCircleCrop() {
        return (GlideRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public BaseRequestOptions circleCrop() {
        return (GlideRequestBuilder) super.circleCrop();
    }

    @Override
    public BaseRequestOptions decode(Class resourceClass) {
        return (GlideRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public BaseRequestOptions frame(long frameTimeMicros) {
        return (GlideRequestBuilder) super.frame(frameTimeMicros);
    }

    /**
     * Makes the same super.apply call as the apply override above, under another name, and returns
     * the same cast builder.
     */
    public RequestBuilder apply_2(BaseRequestOptions requestOptions) {
        return (GlideRequestBuilder) super.apply(requestOptions);
    }

    /**
     * Transition and listener settings are forwarded unchanged. Here the superclass return type is
     * RequestBuilder rather than BaseRequestOptions, but the object is still this subclass.
     */
    @Override
    public RequestBuilder transition(TransitionOptions transitionOptions) {
        return (GlideRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    public RequestBuilder listener(RequestListener requestListener) {
        return (GlideRequestBuilder) super.listener(requestListener);
    }

    @Override
    public RequestBuilder addListener(RequestListener requestListener) {
        return (GlideRequestBuilder) super.addListener(requestListener);
    }

    /**
     * load_2 through load_10 each pair with the load override of the same parameter type and make
     * the identical superclass call. For example, load_3(bitmap) and load(bitmap) both run
     * super.load(bitmap).
     */
    public RequestBuilder load_2(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    // Object-typed overloads delegate to the typed load variants.
    @Override
    public RequestBuilder load(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public RequestBuilder thumbnail(RequestBuilder requestBuilder) {
        return (GlideRequestBuilder) super.thumbnail(requestBuilder);
    }

    @Override
    @SafeVarargs
    public final RequestBuilder thumbnail(RequestBuilder... requestBuilders) {
        return (GlideRequestBuilder) super.thumbnail(requestBuilders);
    }

    /**
     * The float is forwarded unchanged as the thumbnail's size multiplier.
     */
    @Override
    public RequestBuilder thumbnail(float sizeMultiplier) {
        return (GlideRequestBuilder) super.thumbnail(sizeMultiplier);
    }

    /**
     * Error builder overload; unlike error(int) and error(Drawable) above, it takes a whole
     * request to run on failure and returns RequestBuilder.
     */
    @Override
    public RequestBuilder error(RequestBuilder errorBuilder) {
        return (GlideRequestBuilder) super.error(errorBuilder);
    }

    public RequestBuilder load_3(Bitmap bitmap) {
        return (GlideRequestBuilder) super.load(bitmap);
    }

    @Override
    public RequestBuilder load(Bitmap bitmap) {
        return (GlideRequestBuilder) super.load(bitmap);
    }

    public RequestBuilder load_4(Drawable drawable) {
        return (GlideRequestBuilder) super.load(drawable);
    }

    @Override
    public RequestBuilder load(Drawable drawable) {
        return (GlideRequestBuilder) super.load(drawable);
    }

    public RequestBuilder load_5(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    @Override
    public RequestBuilder load(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    public RequestBuilder load_6(Uri uri) {
        return (GlideRequestBuilder) super.load(uri);
    }

    @Override
    public RequestBuilder load(Uri uri) {
        return (GlideRequestBuilder) super.load(uri);
    }

    public RequestBuilder load_7(File file) {
        return (GlideRequestBuilder) super.load(file);
    }

    @Override
    public RequestBuilder load(File file) {
        return (GlideRequestBuilder) super.load(file);
    }

    public RequestBuilder load_8(Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    /**
     * Deprecated like the superclass URL overload it calls.
     */
    @Deprecated
    public RequestBuilder load_9(URL url) {
        return (GlideRequestBuilder) super.load(url);
    }

    @Override
    @Deprecated
    public RequestBuilder load(URL url) {
        return (GlideRequestBuilder) super.load(url);
    }

    /**
     * The byte array is handed to the superclass as the model, without being copied in this class.
     */
    public RequestBuilder load_10(byte[] model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public RequestBuilder load(byte[] model) {
        return (GlideRequestBuilder) super.load(model);
    }

    /**
     * Creates a File-typed builder that starts from this builder's setup and then applies the
     * superclass's DOWNLOAD_ONLY_OPTIONS. Because it uses the subclass constructor, casts in later
     * chained calls on the result still hold.
     */
    @Override
    public RequestBuilder getDownloadOnlyRequest() {
        return new GlideRequestBuilder(File.class, this).applyOptions(DOWNLOAD_ONLY_OPTIONS);
    }
}
