package unnamed;

import java.io.Serializable;

/**
 * A merchant's online offer of a product: its price, condition and address.
 */
public final class StoreOffer implements Serializable {
    private static final long serialVersionUID = 1L;

    Merchant merchant;
    String seller;
    double price = -1;
    String priceDetail;
    Condition condition;
    String url;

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

    public final String getUrl() {
        return url;
    }
}
