package com.google.android.apps.shopper.spots;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.auth.UserAccountManager;
import com.google.android.apps.shopper.util.ImageLoader;
import com.google.android.apps.shopper.util.NfcUtils;
import com.google.android.apps.shopper.util.ShopperBaseActivity;
import com.google.android.apps.shopper.util.SoundPlayer;

import java.math.BigInteger;

import unnamed.ErrorCode3;
import unnamed.EventRecord;
import unnamed.me;

/**
 * Loads spot data from the server and saves the offer using the user's account.
 */
public final class SpotDisplayActivity extends ShopperBaseActivity {

  LoadSpotTask loadTask;
  SaveOfferTask saveTask;
  EventRecord dispenserItem;
  private final ImageLoader imageLoader = new ImageLoader(this);

  private boolean started;

  /**
   * Read from the intent's data URI, either as a numeric id or as a code.
   */
  long spotId;
  String spotCode;

  /**
   * Used to display text to the user.
   */
  TextView offerText;

  /**
   * The view containing the action buttons (Save, Cancel).
   */
  private View buttonFrame;

  /**
   * Main action button: saves the offer, signs in or opens the saved offers.
   */
  Button saveButton;

  /**
   * Closes this activity.
   */
  Button cancelButton;

  private final View.OnClickListener signInListener = new SignInClickListener(this);
  private final View.OnClickListener cancelListener = new CancelClickListener(this);
  private final View.OnClickListener retryListener = new RetryClickListener(this);
  private final View.OnClickListener savedOffersListener = new SavedOffersClickListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.spot_display);
    offerText = (TextView) findViewById(R.id.spots_offer_text);
    buttonFrame = findViewById(R.id.spots_button_frame_outter);
    saveButton = (Button) findViewById(R.id.spots_save_button);
    cancelButton = (Button) findViewById(R.id.spots_cancel_button);
    cancelButton.setOnClickListener(cancelListener);
    if (getIntent().getData() != null) {
      /* Supports two URL formats: a numeric "id" query parameter,
       * or a code as the last path segment. */
      String optionalQueryParam = getIntent().getData().getQueryParameter("id");
      if (optionalQueryParam != null) {
        // BigInteger accepts an arbitrary-length number; longValue keeps only the low 64 bits, so
        // oversized ids wrap.
        try {
          spotId = new BigInteger(optionalQueryParam).longValue();
        } catch (NumberFormatException e) {
          // Not a number; spotId stays 0.
        }
      } else {
        spotCode = getIntent().getData().getLastPathSegment();
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 100 is the request code SignInClickListener uses to start account selection.
    if (requestCode == 100) {
      if (resultCode == RESULT_OK) {
        // The user signed in. Save the offer.
        saveOffer();
      } else if (resultCode == RESULT_CANCELED) {
        // The user cancelled the request.
        showSignInPrompt();
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    // The beep plays only on the first resume of an NFC launch, not after a restore or return.
    if (!started) {
      // This is the first launch, not a restore of a saved state.
      if (NfcUtils.isNdefIntent(getIntent())) {
        new SoundPlayer(this, R.raw.nfc_beep, 0.1F).play();
      }
    }
    started = true;

    // A fresh load starts only with no item and no task already running; a restored item skips
    // loading.
    if (dispenserItem == null) {
      if (loadTask == null) {
        // This inner check is always false here because the outer branch already found
        // dispenserItem null.
        if (dispenserItem != null) {
          showPreview();
        } else {
          showProgress();
          loadTask = new LoadSpotTask(this);
          loadTask.execute();
        }
      }
    } else {
      // With a restored item the saved view state is redrawn; ERROR shows the preview again.
      switch (viewState) {
        case PROGRESS:
          if (saveTask != null) {
            showProgress();
          } else {
            showPreview();
          }
          break;
        case ERROR:
        case PREVIEW:
          showPreview();
          break;
        case SAVED:
          showSaved();
          break;
        default:
          break;
      }
    }
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    // Restore runs before onResume, so a restored started flag suppresses the beep.
    started = savedInstanceState.getBoolean("is_started");
    byte[] dispenserItemBytes = savedInstanceState.getByteArray("dispenser_item");
    if (dispenserItemBytes != null) {
      try {
        // A parse failure leaves dispenserItem null, so onResume loads the spot again.
        dispenserItem = EventRecord.parseFrom(dispenserItemBytes);
      } catch (me e) {
        // Ignore; the item is loaded again
      }
    }
    // The saved ordinal indexes ViewState.values(), so reordering the enum breaks restored state.
    viewState = ViewState.values()[savedInstanceState.getInt("view_state")];
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // viewState must be non-null here; ordinal is called on it unconditionally.
    outState.putBoolean("is_started", started);
    if (dispenserItem != null) {
      outState.putByteArray("dispenser_item", dispenserItem.toByteArray());
    }
    outState.putInt("view_state", viewState.ordinal());
  }

  private void showSignInPrompt() {
    showView(ViewState.ERROR);
    setButtonFrameVisible(true);
    offerText.setText(R.string.offer_sign_in_to_save_message);
    saveButton.setVisibility(View.VISIBLE);
    cancelButton.setVisibility(View.GONE);
    saveButton.setText(R.string.authentication_sign_in_button);
    saveButton.setOnClickListener(signInListener);
  }

  /**
   * The currently displayed state of this activity.
   */
  private ViewState viewState;
  /**
   * Hides every state view, then shows the one for the new state; PREVIEW and SAVED share a view.
   */
  private View showView(ViewState viewState) {
    this.viewState = viewState;
    ViewState[] values = ViewState.values();
    for (ViewState v : values) {
      findViewById(v.viewId).setVisibility(View.GONE);
    }
    View view = findViewById(viewState.viewId);
    view.setVisibility(View.VISIBLE);
    return view;
  }

  /**
   * Shows the offer preview.
   */
  final void showPreview() {
    View currentView = showView(ViewState.PREVIEW);
    setButtonFrameVisible(true);
    ImageView offerImage = (ImageView) currentView.findViewById(R.id.spots_offer_image);
    offerText.setText(dispenserItem.getDescription());
    saveButton.setVisibility(View.VISIBLE);
    cancelButton.setVisibility(View.VISIBLE);
    saveButton.setText(R.string.spot_offer_save_button);
    // The save button reuses the retry listener, which calls saveOffer.
    saveButton.setOnClickListener(retryListener);
    imageLoader.loadImmediately(offerImage,
        imageLoader.createScaledRequest(dispenserItem.getSource(), 200, 200));
  }

  final void showSaved() {
    View currentView = showView(ViewState.SAVED);
    setButtonFrameVisible(true);
    offerText.setText(R.string.spot_offer_saved);
    saveButton.setVisibility(View.VISIBLE);
    cancelButton.setVisibility(View.GONE);
    saveButton.setText(R.string.spot_offer_saved_offers_button);
    saveButton.setOnClickListener(savedOffersListener);
    ImageView offerImage = (ImageView) currentView.findViewById(R.id.spots_offer_image);
    imageLoader.load(offerImage,
        imageLoader.createScaledRequest(dispenserItem.getSource(), 200, 200));

  }

  /**
   * Shows an animation while we communicate with the server.
   */
  final void showProgress() {
    showView(ViewState.PROGRESS);
    setButtonFrameVisible(false);
    offerText.setText("");
  }

  private void setButtonFrameVisible(boolean isVisible) {
    buttonFrame.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  final void saveOffer() {
    showProgress();
    // With a save already running, or signed out, the sign-in prompt is shown instead.
    if (UserAccountManager.getInstance(this).isSignedIn() && saveTask == null) {
      saveTask = new SaveOfferTask(this);
      saveTask.execute();
    } else {
      showSignInPrompt();
    }
  }

  /**
   * Shows an error message chosen from the result code; {@code fetching} tells a failed load
   * from a failed save.
   */
  final void showError(ErrorCode3 errorCode, EventRecord item, boolean fetching) {
    showView(ViewState.ERROR);
    setButtonFrameVisible(true);
    // A successful reply with no item and NOT_AVAILABLE both show "not found"; other codes use the
    // fetch or save default.
    offerText.setText(
        ((errorCode == ErrorCode3.SUCCESS) && (item == null)) ? R.string.spot_offer_not_found
            : ((errorCode == ErrorCode3.ALREADY_SAVED) ? R.string.spot_offer_already_saved
                : ((errorCode == ErrorCode3.NOT_AVAILABLE) ? R.string.spot_offer_not_found
                    : (fetching ? R.string.spot_offer_default_error_fetch
                        : R.string.spot_offer_default_error_save))));
    saveButton.setVisibility(View.GONE);
    cancelButton.setVisibility(View.VISIBLE);
  }
}
