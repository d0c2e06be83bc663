package common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Loads the app's images: its own drawables through Fresco, server images through Glide as an
 * ImageLoaderBuilder describes them.
 */
public final class ImageLoader {
    private final ImageLoaderBuilder request;

    private ImageLoader(ImageLoaderBuilder request) {
        this.request = request;
    }

    /**
     * Starts a request whose into(CardImageTarget) step fetches it; the card presenters write it so.
     */
    public static ImageLoaderBuilder with(Context context) {
        return new ImageLoaderBuilder().context(context);
    }

    /**
     * Shows a drawable of the app's resources.
     */
    public static void load(SimpleDraweeView view, int drawableRes) {
        view.setImageURI(UriUtil.getUriForResourceId(drawableRes));
    }

    /**
     * Fetches the url into the image view at the given size, showing the placeholder meanwhile.
     */
    public void load() {
        Glide.with(request.context).load(request.url)
                .override(request.width, request.height)
                .placeholder(request.placeholder)
                .into(request.imageView);
    }

    /**
     * The same as load(); some screens name it so.
     */
    public void start() {
        load();
    }

    /**
     * The same as load(), for the payment ribbon drawn over a thumbnail.
     */
    public void startRibbon() {
        load();
    }

    /**
     * The same as load(); the menu names it so.
     */
    public void loadUrl() {
        load();
    }

    /**
     * The same as load(), for portrait posters; the card's builder gives the standing placeholder.
     */
    public void loadStanding() {
        load();
    }

    /**
     * The same as load(); the VOD cards name it so for their ribbons.
     */
    public void loadPlain() {
        load();
    }

    /**
     * The same as load(); the horizontal VOD cards name it so.
     */
    public void loadImage() {
        load();
    }

    /**
     * The same as load(); the horizontal VOD cards name it so for their ribbons.
     */
    public void loadRibbon() {
        load();
    }

    /**
     * Shows the builder's drawable resource instead of a url, at the given size.
     */
    public void loadResource() {
        Glide.with(request.context).load(request.resource)
                .override(request.width, request.height)
                .placeholder(request.placeholder)
                .into(request.imageView);
    }

    /**
     * The screens write the builder's steps under two sets of names: withContext/load/into/resize
     * are context/url/imageView/size.
     */
    public static class ImageLoaderBuilder {
        private Context context;
        private String url;
        private ImageView imageView;
        private int width;
        private int height;
        private int placeholder;
        private Drawable placeholderDrawable;
        private boolean centerCrop;
        private int resource;

        public ImageLoaderBuilder context(Context context) {
            this.context = context;
            return this;
        }

        public ImageLoaderBuilder url(String url) {
            this.url = url;
            return this;
        }

        public ImageLoaderBuilder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public ImageLoaderBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public ImageLoaderBuilder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public ImageLoaderBuilder placeholder(Drawable placeholder) {
            this.placeholderDrawable = placeholder;
            return this;
        }

        public ImageLoaderBuilder centerCrop() {
            this.centerCrop = true;
            return this;
        }

        /**
         * Fetches the url into the card, at the given size, cropped to it when centerCrop was asked.
         */
        public void into(CardImageTarget target) {
            com.bumptech.glide.RequestBuilder<Drawable> request = Glide.with(context).load(url)
                    .override(width, height).placeholder(placeholderDrawable);
            (centerCrop ? request.centerCrop() : request).into(target);
        }

        public ImageLoaderBuilder withContext(Context context) {
            return context(context);
        }

        public ImageLoaderBuilder with(Context context) {
            return context(context);
        }

        public ImageLoaderBuilder setContext(Context context) {
            return context(context);
        }

        public ImageLoaderBuilder setUrl(String url) {
            return url(url);
        }

        public ImageLoaderBuilder setImageView(ImageView imageView) {
            return imageView(imageView);
        }

        public ImageLoaderBuilder setSize(int width, int height) {
            return size(width, height);
        }

        public ImageLoaderBuilder setPlaceholder(int placeholder) {
            return placeholder(placeholder);
        }

        public ImageLoaderBuilder setResource(int resource) {
            this.resource = resource;
            return this;
        }

        public ImageLoaderBuilder load(String url) {
            return url(url);
        }

        public ImageLoaderBuilder into(ImageView imageView) {
            return imageView(imageView);
        }

        public ImageLoaderBuilder resize(int width, int height) {
            return size(width, height);
        }

        public ImageLoader build() {
            return new ImageLoader(this);
        }

        public ImageLoader prepare() {
            return build();
        }

        /**
         * The round avatar: the image is cropped to fill the view (opay).
         */
        public ImageLoaderBuilder circleCrop() {
            return centerCrop();
        }
    }
}
