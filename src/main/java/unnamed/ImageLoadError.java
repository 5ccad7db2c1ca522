/*
 * Carries the failure text that ImageLoadTask builds: a result status, an exception message, or a
 * fixed phrase.
 */
package unnamed;

/**
 * Why an image could not be loaded.
 */
public final class ImageLoadError {
    private final String reason;

    ImageLoadError(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
