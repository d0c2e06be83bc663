package common;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Loads the app's images through Fresco.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /**
     * Shows a drawable of the app's resources.
     */
    public static void load(SimpleDraweeView view, int drawableRes) {
        view.setImageURI(UriUtil.getUriForResourceId(drawableRes));
    }
}
