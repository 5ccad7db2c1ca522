package unnamed;

/** Indicates that location could not be determined. */
public final class LocationUnavailableException extends Exception {

}
