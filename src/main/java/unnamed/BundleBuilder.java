/*
 * Collects at most one endpoint reply per field of a ProtoBundle and copies all its lists into a
 * new bundle on build. Setters chain and may be called in any order; calling one twice keeps only
 * the later reply. The raw List fields accept any message, so the setter's parameter type is what
 * ties a reply type to a field.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Builder for ProtoBundle. The client puts the parsed reply of each endpoint into the field of
 * the bundle that matches the field of the request envelope it came from; each setter makes that
 * reply the one element of its field. Fields that are not set stay empty.
 */
public final class BundleBuilder extends mc implements MessageOrBuilder {
    /**
     * Every list starts as the immutable empty list and is only ever replaced, never appended to,
     * so a field holds zero or one reply.
     */
    private List entries = Collections.emptyList();
    private List groups = Collections.emptyList();
    private List rules = Collections.emptyList();
    private List labels = Collections.emptyList();
    private List keys = Collections.emptyList();
    private List tags = Collections.emptyList();
    private List values = Collections.emptyList();
    private List fields = Collections.emptyList();
    private List options = Collections.emptyList();
    private List extensions = Collections.emptyList();
    private List nodes = Collections.emptyList();
    private List paths = Collections.emptyList();
    private List links = Collections.emptyList();
    private List services = Collections.emptyList();
    private List imports = Collections.emptyList();
    private List scopes = Collections.emptyList();
    private List methods = Collections.emptyList();
    private List events = Collections.emptyList();
    private List blocks = Collections.emptyList();
    private List types = Collections.emptyList();
    private List aliases = Collections.emptyList();

    /**
     * Package-private, so builders are created from this package.
     */
    BundleBuilder() {
    }

    /**
     * Fields the setters did not touch keep the defaults the bundle's constructor gave them.
     */
    public final ProtoBundle build() {
        // The bundle is constructed first, then each of the 21 lists is assigned, so a field whose
        // setter never ran gets the builder's empty list. Successive builds share the same list
        // objects, which cannot be modified.
        ProtoBundle result = new ProtoBundle(this);
        result.entries = entries;
        result.groups = groups;
        result.rules = rules;
        result.labels = labels;
        result.keys = keys;
        result.tags = tags;
        result.values = values;
        result.fields = fields;
        result.options = options;
        result.extensions = extensions;
        result.nodes = nodes;
        result.paths = paths;
        result.links = links;
        result.services = services;
        result.imports = imports;
        result.scopes = scopes;
        result.methods = methods;
        result.events = events;
        result.blocks = blocks;
        result.types = types;
        result.aliases = aliases;
        // When h() on the finished bundle is false, build throws what a(result) returns instead of
        // returning the bundle.
        if (!result.h()) {
            throw a(result);
        }
        return result;
    }

    // The one-element list of a reply; null is rejected like in the other builders.
    private static List single(MessageLite value) {
        // Checked explicitly because singletonList accepts null; without the check, a null reply
        // would reach the bundle as a one-element list.
        if (value == null) {
            throw new NullPointerException();
        }
        // Immutable and of size 1, so the reply cannot be removed or joined by another.
        return Collections.singletonList(value);
    }

    // /api/featuredlists, field 2
    public final BundleBuilder setFeaturedListsResponse(BuildReport value) {
        // Each setter returns this, so calls chain, for example
        // setPingResponse(ping).setConfigResponse(config).build().
        entries = single(value);
        return this;
    }

    // /api/location/geocode, field 3
    public final BundleBuilder setGeocodeResponse(Waypoint value) {
        groups = single(value);
        return this;
    }

    // /api/image, field 4
    public final BundleBuilder setImageResponse(ProcessResponse value) {
        rules = single(value);
        return this;
    }

    // /api/location/suggest, field 5
    public final BundleBuilder setSuggestResponse(ConfigList value) {
        labels = single(value);
        return this;
    }

    // /api/ping, field 6
    public final BundleBuilder setPingResponse(LogRecord value) {
        keys = single(value);
        return this;
    }

    // /api/plusone, field 7
    public final BundleBuilder setPlusOneResponse(ResultMessage value) {
        tags = single(value);
        return this;
    }

    // /api/search, field 8
    public final BundleBuilder setSearchResponse(SearchResponse value) {
        values = single(value);
        return this;
    }

    // /api/coupons/nearby, field 9
    public final BundleBuilder setNearbyResponse(Response2 value) {
        fields = single(value);
        return this;
    }

    // /api/coupons/save, field 10
    public final BundleBuilder setSaveOfferResponse(RpcResponse value) {
        options = single(value);
        return this;
    }

    // /api/spots/dispenseitem, field 11
    public final BundleBuilder setDispenseItemResponse(StatusResponse4 value) {
        extensions = single(value);
        return this;
    }

    // /api/spots/getitems, field 12
    public final BundleBuilder setGetItemsResponse(SpotList value) {
        nodes = single(value);
        return this;
    }

    // /api/coupons/getsubscribedregions, field 13
    public final BundleBuilder setSubscribedRegionsResponse(CouponList value) {
        paths = single(value);
        return this;
    }

    // /api/coupons/subscribetoregions, field 14
    public final BundleBuilder setSubscribeToRegionsResponse(StatusResponse value) {
        links = single(value);
        return this;
    }

    // /api/notifications/register, field 17
    public final BundleBuilder setRegisterResponse(RpcStatusResponse value) {
        services = single(value);
        return this;
    }

    // /api/notifications/deregister, field 18
    public final BundleBuilder setDeregisterResponse(StatusResponse2 value) {
        imports = single(value);
        return this;
    }

    // /api/notifications/defaultenabled, field 19
    public final BundleBuilder setDefaultEnabledResponse(ConsentSettings value) {
        scopes = single(value);
        return this;
    }

    // /api/config, field 20
    public final BundleBuilder setConfigResponse(BoolMessage value) {
        methods = single(value);
        return this;
    }

    // /api/lists, field 21
    public final BundleBuilder setListsResponse(ListResponse value) {
        events = single(value);
        return this;
    }

    // /api/coupons/featured, field 15
    public final BundleBuilder setFeaturedOffersResponse(ItemList value) {
        // Fields 15 and 16 fill blocks and types, which are declared after the lists for fields 17
        // to 21, so a list's place among the declarations does not give its field number; follow
        // the setter.
        blocks = single(value);
        return this;
    }

    // /api/coupons/intentdetails, field 16
    public final BundleBuilder setIntentDetailsResponse(ImageBatch2 value) {
        types = single(value);
        return this;
    }

    // /api/places/nearby, field 23
    public final BundleBuilder setNearbyPlacesResponse(ItemListMessage value) {
        // Like every setter, this one ties a reply type to one list: aliases here, which build
        // copies to the bundle's aliases.
        aliases = single(value);
        return this;
    }
}
