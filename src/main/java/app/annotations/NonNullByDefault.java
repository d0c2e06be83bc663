/*
 * Empty marker interface whose annotation makes parameters non-null by default.
 */
package app.annotations;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NonNullByDefault {

}
