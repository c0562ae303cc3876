// Stand-in for a library's default resolution, one shared instance.
package app.resolution;

import app.resolver.Resolution;

public final class DefaultResolution implements Resolution {
    public static final Resolution instance = new DefaultResolution();
}
