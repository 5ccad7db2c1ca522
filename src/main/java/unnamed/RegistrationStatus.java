package unnamed;

/**
 * Enumerates the possible statuses of the push notification registration process.
 * <p>
 * 
 * @see NotificationRegistrationCallback
 */
public enum RegistrationStatus {
	/**
	 * Indicates registration was successful.
	 */
	REGISTRATION_COMPLETE,
	/**
	 * Indicates that a registration request has encountered an
	 * error, but has been queued to be retried within the framework.
	 */
	REGISTRATION_ERROR_WILL_RETRY,
	/**
	 * Indicates a fatal failure in the registration process.
	 */
	REGISTRATION_ERROR_FATAL_FAILURE,
	
	/**
	 * Indicates that a deregistration request from the server was successful.
	 */
	DEREGISTRATION_COMPLETE,
	/**
	 * Indicates that a deregistration request has encountered an
	 * error, but has been queued to be retried within the framework.
	 */
	DEREGISTRATION_ERROR_WILL_RETRY,
	/**
	 * Indicates a fatal failure in the deregistration process.
	 */
	DEREGISTRATION_ERROR_FATAL_FAILURE,
	
	/**
	 * Indicates that a request to register or unregister is being retried.
	 */
	RETRYING
}
