/*
 * Runs one image request off the UI thread. doInBackground wraps the request in a one-image batch,
 * sends it through the API client and decodes the first result. onPostExecute then sets the bitmap
 * and calls the listener on the UI thread. The two halves share the failure field: doInBackground
 * fills it on every null return so that onPostExecute can report why.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Fetches one image from the image API, shows it in its view and tells the listener, or tells the
 * listener why it failed.
 */
final class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
    private final Context context;
    private final ImageView view;
    private final ImageInfo request;
    private final ImageLoadListener listener;
    /**
     * Written on the background thread and read only after that thread finishes; it stays null
     * when a bitmap comes back.
     */
    private String failure;

    ImageLoadTask(Context context, ImageView view, ImageInfo request, ImageLoadListener listener) {
        this.context = context;
        this.view = view;
        this.request = request;
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(Void... unused) {
        // The request goes out as a batch of one, so only the first rule and its first result are
        // read below.
        ProtoMessage message = ProtoMessage.newBuilder()
                .setBatch(ImageBatch.newBuilder().addImages(request).build()).build();
        try {
            ProtoBundle reply = ApiClient.getInstance(context).sendRequestSafely(message,
                    Analytics.deviceTracker.imageBatchRequest, ApiClient.defaultChecker);
            // An empty rule list and a first rule with no results both count as failure, so the
            // get(0) below never throws.
            if (reply.getRuleCount() == 0 || reply.getRule(0).getResults().isEmpty()) {
                failure = "no image in the reply";
                return null;
            }
            ImageResponse response = reply.getRule(0).getResults().get(0);
            // Any status other than SUCCESS fails, with the status's string form as the reason.
            if (response.getStatus() != ResultCode.SUCCESS) {
                failure = String.valueOf(response.getStatus());
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeStream(response.getData().openStream());
            // decodeStream returns null for bytes it can't decode; that null is still returned so
            // onPostExecute reports the failure.
            if (bitmap == null) {
                failure = "undecodable image";
            }
            return bitmap;
        } catch (IOException | ParseException e) {
            // String.valueOf turns a null exception message into the text "null", so the reason
            // itself is never null.
            failure = String.valueOf(e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A cancelled AsyncTask skips onPostExecute, so after cancel neither callback fires.
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
            listener.onImageLoaded(view);
        } else {
            listener.onImageLoadFailed(view, new ImageLoadError(failure));
        }
    }
}
