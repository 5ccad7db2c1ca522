/*
 * Maps each reported screen to a fixed page name; the product details tabs share a
 * product_details/ prefix, with one path segment per tab.
 */
package unnamed;

/** The screens reported as page views; {@link #getPageName()} is the page name sent. */
public enum AnalyticsScreen
{
    CAPTURE("capture"),
    FEATURED_LISTS("featured_lists"),
    HELP("help"),
    HISTORY("history"),
    HOME("home"),
    NEARBY_OFFERS("nearby_offers"),
    OFFER_DETAILS("offer_details"),
    OFFER_REDEMPTION("offer_redemption"),
    PRODUCT_DETAILS_DETAILS("product_details/details"),
    PRODUCT_DETAILS_LOCAL("product_details/local"),
    PRODUCT_DETAILS_OVERVIEW("product_details/overview"),
    PRODUCT_DETAILS_PRICES("product_details/prices"),
    PRODUCT_DETAILS_REVIEWS("product_details/reviews"),
    SAVED_OFFERS("saved_offers"),
    SEARCH_RESULTS("search_results"),
    SETTINGS("settings"),
    SHOPPING_LISTS("shopping_lists"),
    STARRED("starred"),
    VOUCHERS("vouchers");

    /**
     * Set once per constant from a literal, so getPageName never returns null and the values never
     * change.
     */
    private final String pageName;

    AnalyticsScreen(String pageName)
    {
        this.pageName = pageName;
    }

    public String getPageName()
    {
        return pageName;
    }
}
