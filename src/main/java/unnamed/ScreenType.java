/*
 * Lists the screens a product can be shown on; only product details exists.
 */
package unnamed;

/**
 * The screen a product is shown on.
 */
public enum ScreenType {
    PRODUCT_DETAILS
}
