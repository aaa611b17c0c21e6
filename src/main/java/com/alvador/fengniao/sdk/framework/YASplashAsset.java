/*
 * Splash step that loads its image from an asset path. Decoding runs on an AsyncTask background
 * thread. On the UI thread the bitmap is then set on the image view and the given callback is told
 * of success or failure.
 */
package com.alvador.fengniao.sdk.framework;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class YASplashAsset extends YASplashBaseImage {
    private String assetPath;

    public YASplashAsset(View layout, ImageView imageView, String assetPath) {
        super(layout, imageView);
        this.assetPath = assetPath;
    }

    @Override
    void loadImage(final Activity context, final ImageView imageView,
                   final LoadSplashCallback callback) {
        // The execute argument is ignored; doInBackground reads the assetPath field.
        new AsyncTask<Object, Integer, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Object... params) {
                Bitmap bitmap = null;
                try (InputStream inputStream = context.getAssets().open(assetPath)) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } catch (IOException e) {
                    SDKLog.logError("load asset splash failed : " + assetPath, e);
                }
                return bitmap;
            }

            protected void onPostExecute(Bitmap bitmap) {
                // A null bitmap covers both a missing asset and data BitmapFactory cannot decode.
                if (bitmap == null) {
                    callback.onLoadFailed();
                    return;
                }

                imageView.setImageBitmap(bitmap);
                callback.onLoadSuccess();
            }
        }.execute(assetPath);
    }
}
