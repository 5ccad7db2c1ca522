/*
 * Reads the product's cluster string and takes the text after " in " as a category name, then adds
 * media actions through the inherited DigitalMediaActions helpers. Music and movies add an action
 * built from the product name with its bracketed parts stripped. Books add an ebook action only
 * when an "isbn" entry turns up among the product's spec sections. Any other category, or no
 * category at all, adds nothing.
 */
package com.google.android.apps.shopper.results;

import android.content.Context;

import java.util.List;

import com.google.android.apps.shopper.util.ErrorNotifier;
import unnamed.CachedProduct;
import unnamed.Item2;
import unnamed.Negotiation;
import unnamed.Section;

/**
 * Adds category specific actions (music, books, movies) for the given product
 * to the action list.
 *
 */
public final class CategorySearchHandler extends DigitalMediaActions {

  private CachedProduct product;

  public CategorySearchHandler(Context context, CachedProduct product) {
    super(context);
    this.product = product;
  }

  @Override
  public void populateActions() {
    // The cluster stays null when the product has no details, and every later check then adds
    // nothing.
    String cluster = null;
    Negotiation productDetails = product.getProduct();
    if (productDetails != null) {
      cluster = productDetails.getCluster();
      if (cluster != null && cluster.length() > 0) {
        // Example: "Top sellers in Music" has " in " at index 11 and length 20, which is more than
        // 15, so the cluster becomes "Music". If " in " is missing, sits at index 0, or has
        // nothing after it, the cluster becomes null.
        int index = cluster.indexOf(" in ");
        if (index > 0 && cluster.length() > (index + 4)) {
          cluster = cluster.substring(index + 4);
        } else {
          cluster = null;
        }
      }
    }

    if (cluster != null && cluster.length() > 0) {
      // The match ignores case, so "Music" and "MUSIC" both select the music actions.
      if (cluster.equalsIgnoreCase("music")) {
        // The argument is the product name after the bracket-stripping helper below has run, not a
        // flag.
        addMusicActions(isPackageInstalled(product.getName()));
      } else if (cluster.equalsIgnoreCase("books")) {
        String isbn = null;
        Negotiation info = product.getProduct();
        if (info != null) {
          // The first "isbn" entry found in any section is used
          search:
          for (Section src : (List<Section>) info.getSourcesList()) {
            for (Item2 child : (List<Item2>) src.getItemsList()) {
              // The entry's text is treated as the label, and its link is taken as the ISBN value.
              if (child.getText().equalsIgnoreCase("isbn")) {
                isbn = child.getLink();
                break search;
              }
            }
          }
        }
        // A missing or empty ISBN adds no ebook action at all.
        if (isbn != null && isbn.length() > 0) {
          addEbookAction(isbn);
        }
      } else if (cluster.equalsIgnoreCase("movies")) {
        addTrailerAction(isPackageInstalled(product.getName()));
      }
    }
  }

  /**
   * Removes the bracketed parts from the given product name.
   */
  private static String isPackageInstalled(String name) {
    // Strip parens and brackets
    name = ErrorNotifier.removeEnclosed(name, '(', ')');
    // The three passes run in a fixed order: parentheses, then square brackets, then braces.
    name = ErrorNotifier.removeEnclosed(name, '[', ']');
    name = ErrorNotifier.removeEnclosed(name, '{', '}');

    return name;
  }
}
