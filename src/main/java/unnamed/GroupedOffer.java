package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * An offer that groups child offers (the sizes or flavours of one deal); the child offer screen
 * gets it as an extra.
 */
public interface GroupedOffer extends Serializable {
    /** The child offers. */
    List<CircularOffer> p();
}
