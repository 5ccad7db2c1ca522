/*
 * Batches image requests into one server call and delivers decoded bitmaps to ImageViews. add
 * checks the disk cache first and otherwise queues the request. flush hands the queue to
 * LoadImagesTask, which stores each successful response in memory and on disk; DecodeBitmapTask
 * then decodes it, and deliverBitmap shows it on every view waiting for its key. load shows a
 * bitmap at once when the response is already in memory; otherwise it shows the placeholder and
 * registers the view. The response map and the view maps are guarded by this object's lock, since
 * storeResponse runs on a background thread.
 */
package com.google.android.apps.shopper.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.apps.shopper.R;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.ApiClient;
import unnamed.ImageBatch;
import unnamed.ImageBatchBuilder;
import unnamed.ImageInfo;
import unnamed.ImageResponse;
import unnamed.ImageResponseBuilder;
import unnamed.ParseException;
import unnamed.ProcessResponse;
import unnamed.ProtoBundle;
import unnamed.ProtoMessage;
import unnamed.ResultChecker;
import unnamed.ResultCode;

/**
 * Utility class to allow batching image requests into a single call.
 *
 */
public final class ImageLoader {

  final Context context;
  private final int placeholderResId;
  /**
   * Views waiting for each key, held through weak references so a pending load does not keep a
   * discarded view alive. cancel and deliverBitmap keep this map in step with viewKeys.
   */
  private final Map<String, Set<WeakReference<ImageView>>> pendingViews
      = new HashMap<String, Set<WeakReference<ImageView>>>();
  /**
   * Reverse index from each view to the one key it currently waits for. The WeakHashMap drops a
   * view once it is collected, and cancel uses this map to find the set the view must leave.
   */
  private final Map<ImageView, String> viewKeys
      = new WeakHashMap<ImageView, String>();
  private final long maxAgeMillis;
  /**
   * Responses known this session, filled from disk by loadFromCache and from the network by
   * storeResponse. The code here only adds to it and never removes entries.
   */
  private final Map<String, ImageResponse> loadedResponses = new HashMap<String, ImageResponse>();

  private static final ResultChecker completeChecker = new CompleteStatusChecker();
  /**
   * The batch being collected. It is null between flushes and is recreated on demand by
   * getCurrentBatch.
   */
  private ImageBatchBuilder requestBatch = null;

  private ImageLoader(Context context, int defaultResourceId, long maxAge) {
    this.context = context;
    this.placeholderResId = defaultResourceId;
    this.maxAgeMillis = 4 * (DateUtils.WEEK_IN_MILLIS);
  }

  public ImageLoader(Context context) {
    this(context, R.drawable.featured_list_placeholder, 4 * DateUtils.WEEK_IN_MILLIS);
  }

  public ImageLoader(Context context, int defaultResourceId) {
    this(context, defaultResourceId, 4 * DateUtils.WEEK_IN_MILLIS);
  }

  public void add(final ImageInfo request) {
    // A disk-cache hit fills loadedResponses and needs no network request; a following load call
    // finds the response there.
    if (loadFromCache(request)) {
      return;
    }
    getCurrentBatch().addImages(request);
    // Send the batch once it holds 10 images.
    if (getCurrentBatch().getImagesCount() >= 10) {
      flush();
    }
  }

  public void flush() {
    ImageBatch request = getCurrentBatch().build();
    // The builder is dropped before the empty check, so the next add always starts a fresh batch.
    requestBatch = null;
    if (request.getImagesCount() == 0) {
      return;
    }
    // The network call and the storing run on the task's background thread, so this method returns
    // at once.
    new LoadImagesTask(this, request).execute();
  }

  synchronized void storeResponse(ImageResponse response) {
    // Failed results are kept neither in memory nor on disk, so a later add asks the server again.
    if (response.getStatus() == ResultCode.SUCCESS) {
      String hashKey = cacheKey(response.getImage());
      loadedResponses.put(hashKey, response);
      SessionCleaner cache = SessionCleaner.getInstance(context);
      // Stored with no metadata and a lifetime of maxAgeMillis. The bytes are the serialized
      // response, which loadFromCache parses back.
      cache.put(hashKey, maxAgeMillis, Collections.<String,String>emptyMap(),
          response.toByteArray());
    }
  }

  synchronized void decodeAsync(ImageResponse response) {
    DecodeBitmapTask task = new DecodeBitmapTask(this, response);
    task.execute();
  }

  static Bitmap decodeBitmap(ImageResponse response) {
    // BitmapFactory returns null when the bytes do not decode as an image; showBitmap then leaves
    // the view as it is.
    return BitmapFactory.decodeStream(response.getData().openStream());
  }

  synchronized void deliverBitmap(String hashKey, Bitmap bitmap) {
    // Hand the bitmap to every view waiting for this key.
    Set<WeakReference<ImageView>> views = pendingViews.get(hashKey);
    if (views != null) {
      // A reference may already be cleared, and showBitmap ignores a null view. Every listed view
      // leaves viewKeys, and the key is dropped afterwards, so a later load for it registers
      // afresh.
      for (WeakReference<ImageView> ref: views) {
        ImageView view = ref.get();
        showBitmap(view, bitmap);
        viewKeys.remove(view);;
      }
    }
    pendingViews.remove(hashKey);
  }

  private synchronized void showBitmap(ImageView view, Bitmap bitmap) {
    if (view != null && bitmap != null) {
      view.setImageBitmap(bitmap);
      view.setVisibility(View.VISIBLE);
    }
  }

  public synchronized void load(ImageView view, ImageInfo request) {
    // Any earlier request on this view is withdrawn first, so a recycled view never receives the
    // bitmap meant for its previous key.
    cancel(view);
    String key = cacheKey(request);
    ImageResponse response = loadedResponses.get(key);
    if (response != null) {
      // Decoding runs here on the caller's thread, not in a task.
      Bitmap bitmap = decodeBitmap(response);
      showBitmap(view, bitmap);
    }
    else {
      // The placeholder shows until deliverBitmap replaces it. Several views may wait for one key,
      // and all of them get the same bitmap.
      view.setImageResource(placeholderResId);
      viewKeys.put(view, key);
      Set<WeakReference<ImageView>> views = pendingViews.get(key);
      if (views == null) {
        views = new HashSet<WeakReference<ImageView>>();
        pendingViews.put(key, views);
      }
      views.add(new WeakReference<ImageView>(view));
    }
  }

  /**
   * Load a particular image immediately, out of band. Use sparingly!
   */
  public void loadImmediately(ImageView view, ImageInfo request) {
    // The order matters. add queues the request, and flush starts the fetch now instead of waiting
    // for ten images. load then either shows a result already in memory or registers the view.
    // When this runs on the main thread, the task's delivery also runs on that thread, so it comes
    // after load has returned.
    add(request);
    flush();
    load(view, request);
  }

  public synchronized void cancel(ImageView view) {
    String oldKey = viewKeys.remove(view);
    if (oldKey != null) {
      Set<WeakReference<ImageView>> viewSet = pendingViews.get(oldKey);
      // Removes only this view's reference, matched by identity; other views waiting on the same
      // key keep waiting. The set itself is dropped once it is empty.
      Iterator<WeakReference<ImageView>> it = viewSet.iterator();
      while (it.hasNext()) {
        WeakReference<ImageView> ref = it.next();
        if (ref.get() == view) {
          it.remove();
          break;
        }
      }
      if (viewSet.isEmpty()) {
        pendingViews.remove(oldKey);
      }
    }
  }

  public ImageInfo createScaledRequest(final String filename, final int width, final int height) {
    Resources r = context.getResources();
    float scale = r.getDisplayMetrics().density;
    return ImageInfo.newBuilder()
        .setUrl(filename)
        .setWidth((int) (width * scale + 0.5f))
        .setHeight((int) (height * scale + 0.5f))
        .build();
  }

  public static ImageInfo createRequest(final String filename) {
    return ImageInfo.newBuilder()
    .setUrl(filename)
    .build();
  }

  private synchronized boolean loadFromCache(ImageInfo request) {
    boolean found = false;
    String key = cacheKey(request);
    SessionCleaner cache = SessionCleaner.getInstance(context);
    CacheEntry entry = cache.get(key);
    if (entry != null) {
      try {
        // The cached bytes are a serialized ImageResponse, exactly as storeResponse wrote them.
        ImageResponse response = ((ImageResponseBuilder) ImageResponse.newBuilder()
            .mergeFrom(entry.openStream()))
            .build();
        loadedResponses.put(key, response);
        found = true;
      } catch (IOException e) {
        // Unreadable cache entry; the image will be requested from the server.
        Log.e("BatchImageLoader", e.getMessage(), e);
      }
    }
    return found;
  }

  ProcessResponse fetchBatch(ImageBatch request) {
    // Wraps the batch in a request message. Only the first rule of the reply is used, and
    // completeChecker judges the reply by that rule's status.
    ProtoMessage r = ProtoMessage.newBuilder().setBatch(request).build();
    ProcessResponse response = null;
    try {
      ApiClient client = ApiClient.getInstance(context);
      ProtoBundle resp = client.sendRequestSafely(r, unnamed.Analytics.deviceTracker.imageBatchRequest, completeChecker);
      if (resp.getRuleCount() > 0) {
        response = resp.getRule(0);
      }
    } catch (IOException | ParseException e) {
      // A failed request yields no response.
      response = null;
    }
    // Null means no usable reply: either the request failed or the reply had no rules.
    // LoadImagesTask then shows an error.
    return response;
  }

  private ImageBatchBuilder getCurrentBatch() {
    if (requestBatch == null) {
      requestBatch = ImageBatch.newBuilder();
    }
    return requestBatch;
  }

  static String cacheKey(ImageInfo request) {
    // WARNING: This key is also used to store images in the blob cache, so it
    // must cover every field that affects the image.
    List<Object> hashKey = new ArrayList<Object>();
    // Example: height 64, quality 80, width 48 and file a.png give the key [64, 80, 48, a.png].
    hashKey.add(request.getHeight());
    hashKey.add(request.getQuality());
    hashKey.add(request.getWidth());
    hashKey.add(request.getFilename());
    return hashKey.toString();
  }
}
