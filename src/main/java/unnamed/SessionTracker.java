/*
 * Holds the five offer events, all in the Offers category: link clicks, opened purchases, opened
 * details, and purchase failure and success.
 */
package unnamed;

/** Offer views, links and purchases, labelled with the offer key. */
public final class SessionTracker
{
    public final LoggedEvent offerLinkClicked = new LoggedEvent("Offers", "LinkClicked");
    public final LoggedEvent offerPurchase = new LoggedEvent("Offers", "PurchaseOpened");
    public final LoggedEvent offerDetails = new LoggedEvent("Offers", "DetailsOpened");
    public final LoggedEvent purchaseFailed = new LoggedEvent("Offers", "PurchaseFailed");
    public final LoggedEvent purchaseSucceeded = new LoggedEvent("Offers", "PurchaseSucceeded");
}
