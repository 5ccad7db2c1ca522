/*
 * Carries one action as public fields that callers fill after construction; which field matters
 * depends on type, and the rest stay null or 0 unless set. The getters return the fields as they
 * are, except that the search options and the link are rebuilt on each call from their stored
 * form.
 */
package unnamed;

import java.io.Serializable;

/**
 * What a stream item, title or caption does when it is picked: its type and the value the type
 * needs.
 */
public final class StreamAction implements Serializable
{
    private static final long serialVersionUID = 1L;

    public ActionType type;
    public String query;
    /** The search request of a query with search options, in its byte form. */
    public byte[] searchOptions;
    public String url;
    public long circularId;
    public StreamModel embeddedStream;
    public String productId;
    public String orderId;
    public String merchantId;

    public StreamAction(ActionType type)
    {
        this.type = type;
    }

    public ActionType getType()
    {
        return type;
    }

    public String getQuery()
    {
        return query;
    }

    public SearchRequest getSearchOptions()
    {
        // The request is kept as bytes and turned back into a SearchRequest by its parser every
        // time this is called.
        return (SearchRequest) SearchRequest.PARSER.a(searchOptions);
    }

    public Link getLink()
    {
        // Wraps the current url in a new Link each time; a null url gives a Link holding null.
        return new Link(url);
    }

    public long getCircularId()
    {
        return circularId;
    }

    public StreamModel getEmbeddedStream()
    {
        return embeddedStream;
    }

    public String getProductId()
    {
        return productId;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public String getMerchantId()
    {
        return merchantId;
    }

    /** The address of an external link. */
    public static final class Link implements Serializable
    {
        private static final long serialVersionUID = 1L;
        private final String url;

        Link(String url)
        {
            this.url = url;
        }

        public String getUrl()
        {
            return url;
        }
    }
}
