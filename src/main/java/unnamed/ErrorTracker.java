/*
 * Two logged events under the Errors category, created anew for each ErrorTracker.
 */
package unnamed;

/** Failures of the camera and of the voice recognizer. */
public final class ErrorTracker
{
    public final LoggedEvent cameraFailure = new LoggedEvent("Errors", "CameraFailure");
    public final LoggedEvent voiceSearchTracker = new LoggedEvent("Errors", "VoiceSearchUnavailable");
}
