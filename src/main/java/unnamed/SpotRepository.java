package unnamed;

import android.content.Context;

import com.google.android.apps.shopper.spots.CorrelationId;

import java.io.IOException;

/**
 * Repository for fetching general information about Spots and spot lists.
 */
public final class SpotRepository {
  /**
   * Created lazily on first use; this check is not synchronized.
   */
  private static SpotRepository instance;

  /**
   * Used for spot requests: success means the first extension has status SUCCESS.
   */
  private final static ResultChecker successChecker = new SuccessResultChecker();
  /**
   * Used for spot list requests.
   */
  private final static ResultChecker fallbackChecker = new SuccessResponseChecker();

  private final Context context;

  /**
   * Get the singleton instance of SpotRepository.
   *
   * @param context An implementation-defined context.
   */
  public static SpotRepository getInstance(Context context) {
    if (instance == null) {
      // The application context is kept so the singleton does not hold on to a shorter-lived
      // context.
      instance = new SpotRepository(context.getApplicationContext());
    }
    return instance;
  }

  private SpotRepository(Context context) {
    this.context = context;
  }

  /**
   * Requests a spot for the given title and description.
   *
   * @param title A title for this spot
   * @param description A description for this spot
   * @return The status of the first result, or null if there is none or an
   *         I/O error occurred.
   * @throws AuthException
   */
  public ErrorCode3 fetchSpot(String title, String description) throws AuthException {
    return requestSpot(SessionRecord.newBuilder()
        .setTitle(title)
        .setDescription(description)
        .setSequence(CorrelationId.getCorrelationId(context)));
  }

  /**
   * Requests a spot for the given start and end times.
   *
   * @param startMillis The start time of the spot.
   * @param endMillis The end time of the spot.
   * @return The status of the first result, or null if there is none or an
   *         I/O error occurred.
   * @throws AuthException
   */
  public ErrorCode3 fetchSpotAt(long startMillis, long endMillis) throws AuthException {
    return requestSpot(SessionRecord.newBuilder()
        .setStartTime(startMillis)
        .setEndTime(endMillis)
        .setSequence(CorrelationId.getCorrelationId(context)));
  }

  /**
   * Returns the first extension's status even when it is not SUCCESS; null means there was no
   * extension or an I/O error.
   */
  private ErrorCode3 requestSpot(SessionRecordBuilder requestExtension) throws AuthException {
    ProtoMessage request = ProtoMessage.newBuilder().setSessionRecord(requestExtension).build();
    try {
      ApiClient apiClient = ApiClient.getInstance(context);
      // The same checker is used for the send and for the check below.
      ProtoBundle response = apiClient.sendRequest(
          request, Analytics.deviceTracker.spotEvent, successChecker);
      // Offers are marked dirty only when the first extension reports SUCCESS.
      if (successChecker.isSuccess(response)) {
        OffersManager.getInstance(context).markDirty();
      }
      // An empty response falls through to the null return.
      if (response.getExtensionCount() > 0) {
        return response.getExtension(0).getStatus();
      }
    } catch (IOException | ParseException e) {
      // I/O errors are reported as a null result.
    }

    return null;
  }

  /**
   * Retrieves a spot list with a given id.
   *
   * @param id An id for this spot list.
   * @return The first spot list of the response, or null if there is none or
   *         an I/O error occurred.
   */
  public SpotList fetchSpotList(String id) {
    return requestSpotList(ConfigRecord.newBuilder()
        .setId(id)
        .setSequence(CorrelationId.getCorrelationId(context)));
  }

  /**
   * Retrieves a spot list with a given numeric id.
   */
  public SpotList fetchSpotListById(long id) {
    return requestSpotList(ConfigRecord.newBuilder()
        .setNumericId(id)
        .setSequence(CorrelationId.getCorrelationId(context)));
  }

  /**
   * Returns the first node of the response, or null if there are no nodes or an I/O error occurs.
   */
  private SpotList requestSpotList(ConfigRecordBuilder requestExtension) {
    ProtoMessage request = ProtoMessage.newBuilder().setConfigRecord(requestExtension).build();
    try {
      ProtoBundle response = ApiClient.getInstance(context).sendRequestSafely(
          request, Analytics.deviceTracker.spotListEvent, fallbackChecker);
      // Any nodes after the first are ignored.
      if (response.getNodeCount() > 0) {
        return response.getNode(0);
      }
    } catch (IOException | ParseException e) {
      // I/O errors are reported as a null result.
    }
    return null;
  }
}
