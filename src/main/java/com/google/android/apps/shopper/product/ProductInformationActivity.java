/*
 * Shows one product's details through a ProductDetailsFragment. The product comes ready-made from
 * saved state or the intent, or is fetched by a ProductLoader. The static factories encode the
 * product as a product_id string, a product_legacy_id object or, for deep links, a URI, optionally
 * with a summary or the whole product. onCreateLoader decodes those extras in that order of
 * preference. onCreate registers an observer on the application's product store that lasts until
 * onDestroy, which lets onProductChanged swap in newer copies. Loader results marked as syncing
 * are shown but not stored, and the loading indicator stays up until a final result arrives.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.analytics.Failures;
import com.google.android.apps.shopper.auth.AccountHelper;
import com.google.android.apps.shopper.util.ConnectivityMonitor;
import com.google.android.apps.shopper.util.ProductObserver;

import java.util.Locale;

import unnamed.OfferType2;
import unnamed.ProductContainer;
import unnamed.apr;
import unnamed.ProductSummaryRef;
import unnamed.SummaryRefType;
import unnamed.ProductLocale;
import unnamed.ProductLocaleBuilder;
import unnamed.LegacyProductId;
import unnamed.LegacyProductIdBuilder;
import unnamed.ProductSummary;

/**
 * Shows product information.
 */
public class ProductInformationActivity extends BaseShopperActivity
    implements LoaderManager.LoaderCallbacks<ProductLoadResult> {

  /**
   * Holds the product from saved state, the intent, a non-syncing loader result or
   * onProductChanged. When it is non-null in onCreate, the loader is never started.
   */
  private ProductContainer product;
  private String historyId;
  private ProductDetailsFragment detailsFragment;
  private ProductObserver productListener;

  /**
   * Creates an {@link Intent} to start this activity for the product with
   * the given ID.
   */
  public static Intent createIntent(Context context, String hermesId, String historyId) {
    Intent intent = new Intent(context, ProductInformationActivity.class);
    // These extra keys are the ones onCreate and onCreateLoader read back.
    intent.putExtra("product_id", hermesId);
    intent.putExtra("history_id", historyId);
    return intent;
  }

  /**
   * Creates an {@link Intent} to start this activity for the product with the given catalog or
   * offer ID.
   */
  public static Intent createIntent(Context context, String id, OfferType2 idType,
      ProductInfoMode mode) {
    // This path carries no history ID, and it is the only one that adds info_mode.
    Intent intent = createLegacyIntent(context,
        LegacyProductId.newBuilder().setType(idType).setId(id).build(), null);
    intent.putExtra("info_mode", mode);
    return intent;
  }

  /**
   * Creates an {@link Intent} to start this activity for a product listed with another one, as a
   * related product or an accessory.
   */
  public static Intent createIntent(Context context, ProductSummary summary, String historyId,
      ProductSource source) {
    // Same extras as createIntentForSummary, plus product_source saying how the user reached this
    // product.
    Intent intent = createIntentForSummary(context, summary, historyId);
    intent.putExtra("product_source", source);
    return intent;
  }

  /**
   * Creates an {@link Intent} to start this activity for a product with the
   * given legacy product ID.
   */
  private static Intent createLegacyIntent(Context context, LegacyProductId cid,
      String historyId) {
    Intent intent = new Intent(context, ProductInformationActivity.class);
    intent.putExtra("product_legacy_id", cid);
    intent.putExtra("history_id", historyId);
    return intent;
  }

  /**
   * Creates an {@link Intent} to start this activity for a product with the
   * given {@link ProductSummary}.
   */
  public static Intent createIntentForSummary(Context context, ProductSummary productSummary,
      String historyId) {
    Intent intent = null;
    // The plain ID wins when the summary has both kinds of ID. The summary is then attached as
    // product_summary so the loader can pass it along.
    if (productSummary.hasId()) {
      intent = createIntent(context, productSummary.getId(), historyId);
    } else if (productSummary.hasLegacyId()) {
      intent = createLegacyIntent(context, productSummary.getLegacyId(), historyId);
    } else {
      Log.e("ProductInformationActivity", "The product summary provides " +
          "doesn't have ID or legacy ID.");
    }

    intent.putExtra("product_summary", productSummary);
    return intent;
  }

  /**
   * Creates an {@link Intent} to start this activity for a product with the
   * given {@link ProductContainer}.
   */
  public static Intent createIntentForProduct(Context context, ProductContainer product,
      String historyId) {
    // Adds the full product to the summary-based intent, so onCreate can show it at once without
    // starting the loader.
    Intent intent = createIntentForSummary(context, product.getSummary(), historyId);
    intent.putExtra("product", product);
    return intent;
  }

  /**
   * Creates an {@link Intent} to start this activity for a product with
   * the given {@link ProductSummaryRef}.
   */
  public static Intent createIntentForSummaryRef(Context context, ProductSummaryRef ref) {
    Intent intent = null;
    // A product ID is used when present. Otherwise a legacy ID is built: a PRODUCT ref becomes a
    // CATALOG ID and every other ref type becomes an OFFER ID.
    if (ref.hasProductId()) {
      intent = createIntent(context, ref.getProductId(), null);
    } else {
      LegacyProductIdBuilder cidBuilder = LegacyProductId.newBuilder()
          .setType(ref.getType() == SummaryRefType.PRODUCT ?
              OfferType2.CATALOG : OfferType2.OFFER)
          .setId(ref.getLegacyId());
      // Both language and country must be present to be copied. A ref with a language but no
      // country falls back to the device locale for both.
      if (ref.hasLanguage() && ref.hasCountry()) {
        // Copy the locale from the summary ref proto.
        cidBuilder.setLocaleBuilder(ProductLocale.newBuilder()
            .setLanguage(ref.getLanguage()).setCountry(ref.getCountry()));
      } else {
        // If there is no locale information, use defaults.
        Locale locale = Locale.getDefault();
        cidBuilder.setLocaleBuilder(ProductLocale.newBuilder()
            .setLanguage(locale.getLanguage()).setCountry(locale.getCountry()));
      }

      // Summary refs carry no history ID, so null is passed.
      intent = createLegacyIntent(context, cidBuilder.build(), null);
    }
    return intent;
  }


  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.product_information_activity);
    setTitle(StringIds.product_information_title);

    ShopperApplication shopper = ShopperApplication.getInstance();

    // Saved state takes priority. When it holds no product, both the product and the history ID
    // are read from the intent, replacing any saved history ID.
    if (savedInstanceState != null) {
      historyId = savedInstanceState.getString("history_id");
      product = (ProductContainer) savedInstanceState.getSerializable("product");
    }

    if (product == null) {
      product = (ProductContainer) getIntent().getSerializableExtra("product");
      historyId = getIntent().getStringExtra("history_id");
    }

    // May be null if the layout has no fragment at that ID, which is why showProduct checks for
    // null.
    detailsFragment =
        (ProductDetailsFragment) getSupportFragmentManager().findFragmentById(ViewIds.content_fragment);

    productListener = new ProductInformationObserver(this);
    // Registered before any loading starts, so a store update that arrives during the load is not
    // missed. It is removed in onDestroy.
    shopper.getProductStore().addObserver(productListener);

    // A ready product is shown as final. Otherwise loader 0 starts, which is the only ID
    // onCreateLoader handles.
    if (product != null) {
      showProduct(product, false);
    } else {
      setLoadingVisible(true);
      getSupportLoaderManager().initLoader(0, null, this);
    }
  }

  @Override protected void onDestroy() {
    // The observer was registered for the life of the activity, which ends here.
    ShopperApplication.getInstance().getProductStore().removeObserver(productListener);
    super.onDestroy();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);

    // export option only available in debug builds
    if (ShopperApplication.isDebugBuild()) {
      menu.add(Menu.NONE, ViewIds.export_product, Menu.NONE, "Export product");
    }

    return true;
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The product is null while the first load is still running, and then a restore falls back to
    // the intent.
    outState.putSerializable("product", product);
    outState.putString("history_id", historyId);
  }

  @Override protected final void onRestartAfterStop() {
    super.onRestartAfterStop();
    detailsFragment.restoreAdapters();
  }

  @Override protected final void onStopping() {
    // Adapters are cleared before the base class handles the stop and restored after its restart,
    // so the two steps mirror each other.
    detailsFragment.clearAdapters();
    super.onStopping();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Before a product has loaded, the export item falls through to the base class. The shared
    // text is "p|" followed by the product ID, and a recipient is added only when an account name
    // exists.
    if (item.getItemId() == ViewIds.export_product && product != null) {
      String id = product.getSummary().getId();
      String name = product.getSummary().getTitle();
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      String toEmail = AccountHelper.from((Context) this).getAccountName();
      if (toEmail != null) {
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {toEmail});
      }
      intent.putExtra(Intent.EXTRA_SUBJECT, "Shopper product ID: " + name);
      intent.putExtra(Intent.EXTRA_TEXT, "p|" + id);
      startActivity(intent);
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  private void showProduct(ProductContainer product, boolean syncing) {
    // Does nothing when the layout provided no details fragment.
    if (detailsFragment != null) {
      detailsFragment.bindProduct(product, historyId, syncing);
    }
  }

  @Override
  public final Loader<ProductLoadResult> onCreateLoader(int id, Bundle args) {
    // Only loader 0 is built. Any other ID, or an intent with none of the recognised extras or URI
    // parameters, returns null.
    if (id == 0) {
      ProductSummary productSummary =
        (ProductSummary) getIntent().getSerializableExtra("product_summary");

      // product_id is checked before product_legacy_id. Both paths pass the optional
      // product_summary and the history ID to the loader.
      if (getIntent().hasExtra("product_id")) {
        return ProductLoader.forProductId(
            this,
            getIntent().getStringExtra("product_id"),
            productSummary, historyId);
      } else if (getIntent().hasExtra("product_legacy_id")) {
        return ProductLoader.forLegacyId(
            this,
            (LegacyProductId)
            getIntent().getSerializableExtra("product_legacy_id"),
            productSummary, historyId);
      }
      // Deep-link case: the host suffix picks the locale. For example, a host ending in ".co.uk"
      // gives Locale.UK's country and language, a host ending in ".com.au" gives AU/en, and any
      // unlisted host gives US English.
      Uri data = getIntent().getData();
      if (data != null) {
        String host = data.getHost();
        ProductLocaleBuilder locale = ProductLocale.newBuilder();

        // map hostname to locale
        if (host.endsWith(".com.au")) {
          locale.setCountry("AU").setLanguage("en");
        } else if (host.endsWith(".co.uk")) {
          locale.setCountry(Locale.UK.getCountry()).setLanguage(Locale.UK.getLanguage());
        } else if (host.endsWith(".co.jp")) {
          locale.setCountry(Locale.JAPAN.getCountry()).setLanguage(Locale.JAPAN.getLanguage());
        } else {
          // default to US for all other hosts
          locale.setCountry(Locale.US.getCountry()).setLanguage(Locale.US.getLanguage());
        }

        ProductLocale loc = locale.build();
        // cid takes priority over docid. A cid for which apr.a returns false becomes a CATALOG ID;
        // otherwise a docid that passes the same test becomes an OFFER ID. Both IDs carry the
        // host-derived locale.
        String cid = data.getQueryParameter("cid");
        String docid = data.getQueryParameter("docid");
        LegacyProductId cidObj = null;
        if (!apr.a(cid)) {
          cidObj = LegacyProductId.newBuilder()
              .setId(cid)
              .setType(OfferType2.CATALOG)
              .setLocale(loc)
              .build();
        } else if (!apr.a(docid)) {
          cidObj = LegacyProductId.newBuilder()
              .setId(docid)
              .setType(OfferType2.OFFER)
              .setLocale(loc)
              .build();
        }

        if (cidObj != null) {
          return ProductLoader.forLegacyId(this, cidObj, productSummary, historyId);
        }
      }
    }

    return null;
  }

  @Override
  public final void onLoadFinished(Loader<ProductLoadResult> loader, ProductLoadResult result) {
    // A missing product ends the screen: a connectivity error toast is shown, the failure is
    // logged against product_id (null for legacy or URI requests), and the activity finishes.
    if (result.product != null) {
      showProduct(result.product, result.syncing);
    } else {
      Toast.makeText(
          this,
          ConnectivityMonitor.getErrorMessageId(),
          Toast.LENGTH_SHORT).show();
      Failures.productLoad.logFailure(getIntent().getStringExtra("product_id"));
      finish();
    }

    // Syncing results are displayed but neither stored nor allowed to hide the indicator, so only
    // the final result becomes the saved product.
    if (!result.syncing) {
      product = result.product;
      setLoadingVisible(false);
    }
  }

  @Override
  public final void onLoaderReset(Loader<ProductLoadResult> loader) {
  }

  /** Shows a newer copy of this screen's product that the product store has loaded. */
  final void onProductChanged(ProductContainer newer) {
    // Matches on the legacy ID string. Updates are ignored until a product is held, and updates
    // for other products are ignored too.
    if (product != null && newer.getSummary().getLegacyId().getId()
        .equals(product.getSummary().getLegacyId().getId())) {
      product = newer;
      showProduct(newer, false);
    }
  }

  final void setLoadingVisible(boolean loading) {
    findViewById(ViewIds.loading_indicator).setVisibility(loading ? View.VISIBLE : View.GONE);
  }

  /** Shows the loading indicator and restarts the product loader. */
  void reloadProduct() {
    setLoadingVisible(true);
    // restartLoader throws away the current loader and calls onCreateLoader again with the same
    // intent extras.
    getSupportLoaderManager().restartLoader(0, null, this);
  }

  @Override
  protected final boolean shouldShowRefreshItem() {
    // Enables the refresh item. Its handler forwards to the details fragment when one exists.
    return true;
  }

  @Override
  protected final void onRefreshRequested() {
    if (detailsFragment != null) {
      detailsFragment.onRefreshRequested();
    }
  }

  Handler handler = new Handler();
}
