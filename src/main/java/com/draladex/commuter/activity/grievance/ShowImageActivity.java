/*
 * Shows one remote image full screen, taking its URL from the "args1" intent extra. A Volley
 * ImageLoader over ApiClient's request queue, with ImageCacheListener as its bitmap cache, serves
 * both the visibility listener and the NetworkImageView. The close icon goes back.
 */
package com.draladex.commuter.activity.grievance;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import app.api.ApiClient;
import app.ui.binding.BasePhotoBinding;
import app.feedback.ImageCacheListener;

import com.android.volley.toolbox.NetworkImageView;
import com.draladex.R;

public class ShowImageActivity extends AppCompatActivity implements View.OnClickListener {
    public BasePhotoBinding binding;

    @Override

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = (BasePhotoBinding) DataBindingUtil.setContentView(this, R.layout.activity_show_image);
        binding.setClickListener(this);
        String imagePath = getIntent().getStringExtra("args1");

        RequestQueue mRequestQueue = ApiClient.requestQueue(this);
        ImageLoader mImageLoader = new ImageLoader(mRequestQueue,
                new ImageCacheListener(this));

        // Set before loading so a failed request leaves this error image in the view.
        binding.photoView.setErrorImageResId(R.drawable.ic_image_error);

        // Width and height limits of 0 mean the bitmap is decoded at full size.
        mImageLoader.get(imagePath,
                new ImageLoader.ImageListener() {
                    // On failure the spinner goes and the view is shown, so the error image set
                    // above is what appears.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        binding.progressBar.setVisibility(View.GONE);
                        binding.photoView.setVisibility(View.VISIBLE);

                    }

                    // Volley first calls this with isImmediate true and a null bitmap when the
                    // image is not cached yet; the null check waits for the later call that
                    // carries the bitmap.
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        // photoView is revealed and the progress bar hidden once the bitmap
                        // is available.
                        if (response.getBitmap() == null) {
                            return;
                        }
                        binding.photoView.setVisibility(View.VISIBLE);
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }, 0, 0, ImageView.ScaleType.CENTER_INSIDE);
        NetworkImageView photoView = binding.photoView;
        photoView.setImageUrl(imagePath, mImageLoader);
    }

    @Override

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel_image:
                getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
