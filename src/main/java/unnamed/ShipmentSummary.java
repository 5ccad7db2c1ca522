/*
 * Carries one shipment's id, label and possible statuses for the status dialogs. Callers fill the
 * public fields directly, and the getters read them back.
 */
package unnamed;

import com.google.android.apps.shopper.lurch.ShipmentStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A shipment as the status dialogs offer it: its label, the statuses it may take, and the index of
 * its current one (-1 when none applies).
 */
public final class ShipmentSummary implements Serializable {
  private static final long serialVersionUID = 1L;

  public String shipmentId;
  public String label = "";
  public final List<ShipmentStatus> statuses = new ArrayList<ShipmentStatus>();
  /**
   * An index into statuses. The starting value -1 means no status applies, and passing -1 to
   * getStatus would throw.
   */
  public int statusIndex = -1;

  public String getShipmentId() {
    return shipmentId;
  }

  public String getLabel() {
    return label;
  }

  public int getStatusIndex() {
    return statusIndex;
  }

  public int getStatusCount() {
    return statuses.size();
  }

  public ShipmentStatus getStatus(int index) {
    // Throws IndexOutOfBoundsException for any index outside 0..getStatusCount()-1.
    return statuses.get(index);
  }
}
