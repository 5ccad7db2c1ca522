/*
 * Lists the two checkout modes, SHOPPER and WALLET.
 */
package unnamed;

public enum CheckoutMode {
  SHOPPER,
  WALLET
}
