/*
 * Provides one LoggedEvent per store action, all under the LocalStore category; the fields belong
 * to each instance, so every holder makes its own five events.
 */
package unnamed;

/** Actions offered for a local store; each goes along with its intent and is sent when chosen. */
public final class LocalStoreActions
{
    public final LoggedEvent callStore = new LoggedEvent("LocalStore", "CallStore");
    public final LoggedEvent getDirections = new LoggedEvent("LocalStore", "GetDirections");
    public final LoggedEvent navigate = new LoggedEvent("LocalStore", "Navigate");
    public final LoggedEvent viewMap = new LoggedEvent("LocalStore", "ViewMap");
    public final LoggedEvent viewWebSite = new LoggedEvent("LocalStore", "ViewWebSite");
}
