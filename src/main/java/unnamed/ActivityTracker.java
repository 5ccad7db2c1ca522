/*
 * Creates its six loggers eagerly, in field order, passing itself before construction finishes; a
 * logger's constructor must not rely on tracker fields declared after its own.
 */
package unnamed;

/** Search outcome loggers, one per query type. */
public final class ActivityTracker
{
    public final BarcodeSearchLogger barcodeLogger = new BarcodeSearchLogger(this);
    public final CatalogSearchLogger catalogLogger = new CatalogSearchLogger(this);
    public final ImageSearchLogger imageLogger = new ImageSearchLogger(this);
    public final OfferSearchLogger offerLogger = new OfferSearchLogger(this);
    public final TextSearchLogger textLogger = new TextSearchLogger(this);
    public final VoiceSearchLogger voiceLogger = new VoiceSearchLogger(this);
}
