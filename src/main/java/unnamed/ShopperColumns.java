package unnamed;

import android.provider.BaseColumns;

/**
 * Common columns of the content tables.
 */
public class ShopperColumns implements BaseColumns {
}
