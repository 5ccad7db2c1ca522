package unnamed;

import android.content.Context;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ErrorNotifier;

import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * A product as the product screens show it: its summary, description, specifications, reviews,
 * online offers, nearby stores, related products, accessories and videos. It is built from the
 * server's product message (a {@link Negotiation}).
 */
public final class ProductContainer implements Serializable {
    private static final long serialVersionUID = 1L;

    final ProductSummary summary = new ProductSummary();
    final ProductDisclaimers disclaimers = new ProductDisclaimers();
    final ArrayList<Serializable> items = new ArrayList<Serializable>();
    String description;
    ProductDetails details;
    final ArrayList<Specification> specifications = new ArrayList<Specification>();
    final ReviewList reviews = new ReviewList();
    final ProductVideos videos = new ProductVideos();
    final OnlineStoreList onlineStores = new OnlineStoreList();
    final LocalStoreList localStores = new LocalStoreList();
    final ProductList<SimilarProduct> similar = new ProductList<SimilarProduct>();
    final ProductList<AccessoryItem> accessories = new ProductList<AccessoryItem>();
    final ProductList<ProductSummary> related = new ProductList<ProductSummary>();
    final ProductList<ProductSummary> gallery = new ProductList<ProductSummary>();
    String currentMid;
    String currentStore;

    /**
     * The product of a server message. Fields the message leaves out stay empty: a product from a
     * list of results brings its review count but not its reviews.
     */
    public static ProductContainer fromNegotiation(Context context, Negotiation product,
            String siteUrl) {
        ProductContainer container = new ProductContainer();
        fillSummary(container.summary, product, siteUrl);
        container.description = product.hasHash() ? product.getHash() : null;
        for (Object source : product.getSourcesList()) {
            for (Object item : ((Section) source).getItemsList()) {
                Item2 spec = (Item2) item;
                container.specifications.add(new Specification(spec.getText(), spec.getLink()));
            }
        }
        if (!container.specifications.isEmpty()) {
            container.details = new ProductDetails();
            container.details.items.addAll(container.specifications);
        }
        if (product.hasConfig()) {
            RecordList config = product.getConfig();
            container.reviews.totalCount = config.getCount();
            container.reviews.rating = config.getRatio();
            for (Object record : config.getRecordsList()) {
                container.reviews.reviews.add(toReview((TextRecord2) record));
            }
        }
        addOnlineStores(container.onlineStores, product);
        addLocalStores(context, container.localStores, product);
        for (Object track : product.getTracksList()) {
            container.related.items.add(toSummary((Negotiation) track, siteUrl));
        }
        for (Object group : product.getGroupsList()) {
            AccessoryItem accessory = new AccessoryItem(toSummary((Negotiation) group, siteUrl));
            container.accessories.items.add(accessory);
            container.items.add(accessory);
        }
        for (Object extension : product.getExtensionsList()) {
            Metadata metadata = (Metadata) extension;
            Video video = new Video();
            video.title = metadata.getName();
            video.url = metadata.hasUrl() ? metadata.getUrl() : null;
            video.length = metadata.getSubtitle();
            video.site = metadata.getColor();
            video.rating = metadata.getScale();
            container.videos.videos.add(video);
        }
        container.videos.totalCount = container.videos.videos.size();
        return container;
    }

    /** A product of which only its summary is known yet. */
    public static ProductContainer fromSummary(ProductSummary summary) {
        ProductContainer container = new ProductContainer();
        ProductSummary copy = container.summary;
        copy.id = summary.id;
        copy.legacyId = summary.legacyId;
        copy.title = summary.title;
        copy.url = summary.url;
        copy.reviewCount = summary.reviewCount;
        copy.rating = summary.rating;
        copy.offerCount = summary.offerCount;
        copy.priceRange = summary.priceRange;
        // Its reviews are counted, and none is loaded yet.
        container.reviews.totalCount = summary.reviewCount;
        container.reviews.rating = summary.rating;
        return container;
    }

    /** The online offers of a server message, after those already held. */
    public static void addOnlineStores(OnlineStoreList list, Negotiation product) {
        for (Object entry : product.getEntriesList()) {
            Listing listing = (Listing) entry;
            StoreOffer offer = new StoreOffer();
            offer.merchant = new Merchant();
            Review merchant = listing.getProduct();
            offer.merchant.name = merchant.getTitle();
            if (merchant.hasRating()) {
                offer.merchant.rating = merchant.getRating();
            }
            if (merchant.hasVotes()) {
                offer.merchant.reviewCount = merchant.getVotes();
            }
            offer.url = listing.getCategory();
            offer.seller = host(offer.url);
            offer.price = parsePrice(listing.getTitle());
            if (listing.hasExpiryTime() && listing.hasSellerId()) {
                // The loyalty points and their program.
                offer.priceDetail = listing.getExpiryTime() + " " + listing.getSellerId();
            }
            offer.condition = listing.hasCondition() ? listing.getCondition() : null;
            list.stores.add(offer);
        }
        list.totalCount = product.getPriority();
    }

    /** The nearby stores of a server message, after those already held. */
    public static void addLocalStores(Context context, LocalStoreList list, Negotiation product) {
        for (Object feature : product.getFeaturesList()) {
            Product shop = (Product) feature;
            LocalStore store = new LocalStore();
            store.name = shop.getName();
            store.address = shop.hasColor() ? shop.getColor() : null;
            store.phone = shop.hasCategory() ? shop.getCategory() : null;
            if (shop.hasCode()) {
                String site = shop.getCode();
                store.url = site.contains("://") ? site : "http://" + site;
            }
            if (shop.hasDetails()) {
                store.hasLocation = true;
                store.latitude = shop.getDetails().getLatitude();
                store.longitude = shop.getDetails().getLongitude();
            }
            // The price at the store is what the row shows beside the distance.
            store.distanceText = shop.getNote();
            if (shop.hasStockStatus()) {
                switch (shop.getStockStatus()) {
                    case IN_STOCK:
                        store.stock = context.getString(R.string.product_availability_in_stock);
                        break;
                    case LIMITED:
                        store.stock = context.getString(R.string.product_availability_limited);
                        break;
                    default:
                        store.stock = context.getString(R.string.product_availability_out_of_stock);
                        break;
                }
            }
            list.stores.add(store);
        }
        list.totalCount = product.getRevision();
    }

    private static ProductSummary toSummary(Negotiation product, String siteUrl) {
        ProductSummary summary = new ProductSummary();
        fillSummary(summary, product, siteUrl);
        return summary;
    }

    private static void fillSummary(ProductSummary summary, Negotiation product, String siteUrl) {
        boolean catalog = product.getKind() == OfferType2.CATALOG;
        summary.legacyId = LegacyProductId.newBuilder().setType(product.getKind())
                .setId(product.getLabel()).build();
        summary.id = catalog ? product.getLabel() : null;
        summary.title = product.getTitle();
        summary.url = ErrorNotifier.productUrl(siteUrl, catalog, product.getLabel(),
                product.getTitle());
        if (product.hasConfig()) {
            summary.reviewCount = product.getConfig().getCount();
            summary.rating = product.getConfig().getRatio();
        }
        summary.offerCount = product.getPriority();
        if (product.hasRegion()) {
            summary.priceRange = !product.hasZone() || product.getZone().equals(product.getRegion())
                    ? product.getRegion() : product.getRegion() + " - " + product.getZone();
        }
    }

    private static ProductReview toReview(TextRecord2 record) {
        ProductReview review = new ProductReview();
        review.title = record.hasFirst() ? record.getFirst() : "";
        review.url = record.getSecond();
        review.text = record.hasThird() ? record.getThird() : "";
        review.rating = record.hasWeight() ? record.getWeight() : 0;
        review.source = record.hasFourth() ? record.getFourth() : "";
        review.author = record.hasFifth() ? record.getFifth() : null;
        review.date = record.hasSixth() ? record.getSixth() : "";
        return review;
    }

    private static double parsePrice(String price) {
        String digits = price == null ? "" : price.replaceAll("[^0-9.]", "");
        try {
            return digits.isEmpty() ? -1 : Double.parseDouble(digits);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String host(String url) {
        try {
            return url == null ? null : URI.create(url).getHost();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public final ProductSummary getSummary() {
        return summary;
    }

    public final ProductSummary getItem() {
        return summary;
    }

    public final String getId() {
        return summary.getId();
    }

    public final String getTitle() {
        return summary.getTitle();
    }

    public final ProductDisclaimers getDisclaimers() {
        return disclaimers;
    }

    /** The pictures shown above the product's information: its accessories. */
    public final List<Serializable> getItems() {
        return items;
    }

    public final boolean hasFeaturedItems() {
        return false;
    }

    public final boolean hasItemSection() {
        return !items.isEmpty();
    }

    public final boolean hasDescription() {
        return description != null && description.length() > 0;
    }

    public final String getDescription() {
        return description;
    }

    public final boolean hasDetails() {
        return details != null;
    }

    public final ProductDetails getDetails() {
        return details;
    }

    public final int getSimilarCount() {
        return similar.items.size();
    }

    public final ProductList<SimilarProduct> getSimilarProducts() {
        return similar;
    }

    public final String getCurrentMid() {
        return currentMid;
    }

    public final int getAccessoryCount() {
        return accessories.items.size();
    }

    public final ProductList<AccessoryItem> getAccessories() {
        return accessories;
    }

    public final String getCurrentStore() {
        return currentStore;
    }

    public final int getRelatedCount() {
        return related.items.size();
    }

    public final ProductList<ProductSummary> getRelatedProducts() {
        return related;
    }

    public final int getGalleryCount() {
        return gallery.items.size();
    }

    public final ProductList<ProductSummary> getGalleryProducts() {
        return gallery;
    }

    public final boolean hasColumnCount() {
        return false;
    }

    public final int getColumnCount() {
        return 2;
    }

    public final boolean hasPortraitColumnCount() {
        return false;
    }

    public final int getPortraitColumnCount() {
        return 2;
    }

    public final int getAnswerCount() {
        return 0;
    }

    public final int getQuestionCount() {
        return 0;
    }

    public final int getSpecCount() {
        return specifications.size();
    }

    public final int getFeatureCount() {
        return 0;
    }

    public final ReviewList getReviews() {
        return reviews;
    }

    public final List<Specification> getSpecifications() {
        return specifications;
    }

    public final ProductVideos getVideos() {
        return videos;
    }

    public final OnlineStoreList getOnlineStores() {
        return onlineStores;
    }

    public final String getOnlineStoresHeader() {
        return summary.getTitle();
    }

    public final ProductSummary getOnlineStoresSummary() {
        return summary;
    }

    public final LocalStoreList getLocalStores() {
        return localStores;
    }

    public final String getLocalStoresHeader() {
        return summary.getTitle();
    }
}
