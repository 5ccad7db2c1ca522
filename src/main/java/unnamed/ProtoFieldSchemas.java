package unnamed;

/**
 * Contains declarations for ProtoBundle field schemas used for request filtering.
 *
 */
public final class ProtoFieldSchemas {

  /**
   * Defines which fields are sent to the server with each offer request.
   */
  public static final FieldSchema offerRequestFields = new FieldSchema();
  
  /**
   * Defines which fields of a Location are sent to the server.
   */
  public static final FieldSchema locationFields = new FieldSchema();
  
  /**
   * Defines which fields of a ProtoAccount are sent to the server.
   */
  public static final FieldSchema accountFields = new FieldSchema();

  /**
   * Defines which fields of a Session are sent to the server.
   */
  private static FieldSchema sessionFields = new FieldSchema();

  /**
   * Defines which fields of Price are sent to the server.
   */
  public static final FieldSchema priceFields = new FieldSchema();

  /**
   * Defines which fields of Merchant are sent to the server.
   */
  public static final FieldSchema merchantFields = new FieldSchema();

  /**
   * Defines which fields of Product are sent to the server.
   */
  public static final FieldSchema productFields = new FieldSchema();

  /**
   * Defines which fields of ProductImage are sent to the server.
   */
  public static final FieldSchema productImageFields = new FieldSchema();

  /**
   * Defines which fields of ProductDetail are sent to the server.
   */
  public static final FieldSchema productDetailFields = new FieldSchema();

  /**
   * Defines which fields of ProductList are sent to the server.
   */
  public static final FieldSchema productListFields = new FieldSchema();

  /**
   * Defines which fields of Review are sent to the server.
   */
  private static FieldSchema reviewFields = new FieldSchema();

  /**
   * Defines which fields of Rating are sent to the server.
   */
  private static FieldSchema ratingFields = new FieldSchema();

  /**
   * Defines which fields of Store are sent to the server.
   */
  private static FieldSchema storeFields = new FieldSchema();

  /**
   * Defines which fields of StoreHours are sent to the server.
   */
  private static FieldSchema storeHoursFields = new FieldSchema();

  /**
   * Defines which fields of Category are sent to the server.
   */
  public static final FieldSchema categoryFields = new FieldSchema();

  /**
   * Defines which fields of Brand are sent to the server.
   */
  public static final FieldSchema brandFields = new FieldSchema();

  static {

    // Fields are registered by field number, and nested schemas are passed as the third argument.
    // Several schemas here refer to one another: offerRequestFields nests locationFields, and
    // merchantFields nests both offerRequestFields and productFields.
    offerRequestFields.addField(534, 1, null)
        .addField(540, 2, null)
        .addField(540, 4, null)
        .addField(540, 5, "en")
        .addField(540, 6, "en_US")
        .addField(540, 3, null)
        .addField(540, 7, null)
        .addField(1052, 8, null)
        .addField(1051, 9, locationFields);

    // locationFields is filled in after offerRequestFields already holds a reference to it. This
    // works only if addField keeps the object itself rather than a copy.
    locationFields.addField(284, 1, null)
        .addField(540, 2, null)
        .addField(537, 3, null);

    accountFields.addField(274, 1, null)
        .addField(274, 2, null);

    // sessionFields is private and is not referenced by any other schema shown here.
    sessionFields.addField(274, 1, null)
        .addField(274, 2, null)
        .addField(274, 3, null)
        .addField(274, 4, null);

    // priceFields nests accountFields at field 3.
    priceFields.addField(284, 1, null)
        .addField(284, 2, null)
        .addField(539, 3, accountFields);

    // Both schemas are passed before productFields has any fields of its own, so this again
    // depends on addField keeping references.
    merchantFields.addField(283, 1, offerRequestFields)
        .addField(283, 2, productFields);

    // Field 8 is skipped. Fields 4 to 7 point to private schemas that are filled in further down.
    productFields.addField(283, 1, productImageFields)
        .addField(283, 2, productDetailFields)
        .addField(283, 3, productListFields)
        .addField(539, 4, reviewFields)
        .addField(539, 5, ratingFields)
        .addField(539, 6, storeFields)
        .addField(539, 7, storeHoursFields)
        .addField(539, 9, categoryFields);

    // brandFields at field 6 is filled in last in this block.
    productImageFields.addField(278, 1, null)
       .addField(540, 2, null)
       .addField(540, 3, null)
       .addField(1052, 4, null)
       .addField(1052, 5, null)
       .addField(539, 6, brandFields);

    productDetailFields.addField(284, 1, null)
        .addField(284, 2, null)
        .addField(284, 3, null)
        .addField(533, 4, null)
        .addField(540, 5, null)
        .addField(536, 6, null);

    productListFields.addField(284, 1, null)
        .addField(284, 2, null)
        .addField(284, 3, null)
        .addField(284, 4, null)
        .addField(284, 5, null)
        .addField(533, 6, null)
        .addField(540, 7, null)
        .addField(540, 8, null)
        .addField(540, 9, null)
        .addField(540, 10, null)
        .addField(540, 11, null);

    reviewFields.addField(284, 1, null)
        .addField(540, 2, null)
        .addField(284, 3, null)
        .addField(277, 4, null)
        .addField(284, 5, null)
        .addField(284, 6, null)
        .addField(284, 7, null);

    ratingFields.addField(540, 1, null)
        .addField(284, 2, null)
        .addField(284, 3, null)
        .addField(540, 4, null);

    storeFields.addField(277, 1, null)
        .addField(275, 2, null)
        .addField(284, 3, null)
        .addField(284, 4, null);

    storeHoursFields.addField(275, 1, null)
        .addField(284, 2, null);

    // categoryFields reuses locationFields and priceFields, both of which are already populated at
    // this point.
    categoryFields.addField(540, 1, null)
        .addField(1051, 2, locationFields)
        .addField(540, 3, null)
        .addField(539, 4, priceFields)
        .addField(533, 5, null)
        .addField(540, 6, null);

    brandFields.addField(277, 1, null)
        .addField(540, 2, null)
        .addField(533, 3, null);
  }

}
