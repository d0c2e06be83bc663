package common;

import android.app.Application;

/**
 * The Application the older app's own one builds on.
 */
public abstract class BaseApplication extends Application {
}
