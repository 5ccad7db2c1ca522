/*
 * Holds one offer as plain package fields: create fills the store fields of a circular offer,
 * while the product fields (merchant, seller, price, price detail, condition) are set directly by
 * other code in the package. Getters read the fields as they stand, and the has methods test each
 * optional field in its own way, so a freshly created offer reads as having none of the product
 * parts.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * A circular's offer at one store: the merchant, the store's place (degrees times 1e6, as map
 * points take them), the key lines that sum the offer up (the largest deal last) and a link. An
 * online offer of a product has the merchant with its rating, the seller, the price and the
 * condition.
 */
public final class StoreOffer implements Serializable {
    private static final long serialVersionUID = 1L;

    String merchantName;
    String storeName;
    int latitudeE6;
    int longitudeE6;
    List<String> keyLines;
    String url;
    Merchant merchant;
    String seller;
    /**
     * -1 marks no price; hasPrice accepts any value from 0 up, so a price of 0 still counts as
     * set.
     */
    double price = -1;
    String priceDetail;
    Condition condition;

    public static StoreOffer create(String merchantName, String storeName, int latitudeE6,
            int longitudeE6, List<String> keyLines, String url) {
        StoreOffer offer = new StoreOffer();
        offer.merchantName = merchantName;
        offer.storeName = storeName;
        offer.latitudeE6 = latitudeE6;
        offer.longitudeE6 = longitudeE6;
        // The list is kept as passed, not copied, so changes the caller makes to it later show
        // through getKeyLine and getKeyLineCount.
        offer.keyLines = keyLines;
        offer.url = url;
        return offer;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }

    public int getKeyLineCount() {
        return keyLines.size();
    }

    public String getKeyLine(int index) {
        return keyLines.get(index);
    }

    /**
     * Unlike the other checks, an empty string counts as no link here, as well as null.
     */
    public boolean hasUrl() {
        return url != null && url.length() > 0;
    }

    public String getUrl() {
        return url;
    }

    public final Merchant getMerchant() {
        return merchant;
    }

    public final String getSeller() {
        return seller;
    }

    public final boolean hasPrice() {
        return price >= 0;
    }

    public final double getPrice() {
        return price;
    }

    public final boolean hasPriceDetail() {
        return priceDetail != null;
    }

    public final String getPriceDetail() {
        return priceDetail;
    }

    public final boolean hasCondition() {
        return condition != null;
    }

    public final Condition getCondition() {
        return condition;
    }
}
