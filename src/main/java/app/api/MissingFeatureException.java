/*
 * Unchecked exception naming a Feature that is unavailable; the message is computed on each call
 * rather than stored.
 */
package app.api;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        // A null feature gives "Missing null".
        String valueOf = String.valueOf(this.feature);
        return "Missing ".concat(valueOf);
    }
}
