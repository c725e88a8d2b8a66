/*
 * An UnsupportedOperationException naming a Feature; getMessage returns "Missing " plus
 * String.valueOf(feature), so a null feature reads "Missing null".
 */
package app.result;

import features.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    public MissingFeatureException(Feature feature) {
        super();
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
