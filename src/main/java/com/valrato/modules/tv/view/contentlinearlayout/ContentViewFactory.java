package com.valrato.modules.tv.view.contentlinearlayout;

import org.jetbrains.annotations.NotNull;

public final class ContentViewFactory {
    @NotNull
    public static final ContentViewFactory INSTANCE = new ContentViewFactory();

    /**
     * Creates a view based on the given isRefactor parameter.
     * If isRefactor is true, returns an instance of ContentViewV2, otherwise of ContentViewV1.
     *
     * @param isRefactor Whether to use the refactor version of the view or not
     * @return An instance of ContentView based on the given isRefactor parameter
     */
    @NotNull
    public ContentView createViewStrategy(boolean isRefactor) {
        // A new strategy object is built on every call. INSTANCE holds no state, so only the flag
        // decides which version comes back.
        if (isRefactor) {
            return new ContentViewV2();
        } else {
            return new ContentViewV1();
        }
    }
}
