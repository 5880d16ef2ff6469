package com.draladex.commuter.activity.grievance;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import b.b.c.h_2;
import b.h.b.f_2;
import b.k.d_2;

import c.b.b.o;
import c.b.b.t;
import c.b.b.v.i_2;

import app.ui.binding.BasePhotoBinding;
import app.feedback.ImageCacheListener;

import com.android.volley.toolbox.NetworkImageView;
import com.draladex.R;

/**
 * Shows one image, whose url comes from the "args1" extra.
 */
public class ShowImageActivity extends h_2 implements View.OnClickListener {
    public BasePhotoBinding binding;

    @Override

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = (BasePhotoBinding) d_2.d(this, R.layout.activity_show_image);
        binding.setClickListener(this);
        String imagePath = getIntent().getStringExtra("args1");

        o mRequestQueue = f_2.I(this);
        i_2 mImageLoader = new i_2(mRequestQueue,
                new ImageCacheListener(this));

        // The error image is set before loading starts, so a failed load can show it.
        binding.photoView.setErrorImageResId(R.drawable.ic_image_error);

        mImageLoader.b(imagePath,
                new i_2.e_2() {
                    @Override
                    public void a(t error) {
                        // On error, photoView is revealed so that the error image is visible.
                        binding.progressBar.setVisibility(View.GONE);
                        binding.photoView.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void b(i_2.d_2 response, boolean isImmediate) {
                        // photoView is revealed here only for an immediate response. The progress
                        // bar is hidden either way.
                        if (isImmediate) {
                            binding.photoView.setVisibility(View.VISIBLE);
                        }
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }, 0, 0, ImageView.ScaleType.CENTER_INSIDE);
        NetworkImageView photoView = binding.photoView;
        photoView.b = imagePath;
        photoView.e = mImageLoader;
        photoView.a(false);
    }

    @Override

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel_image:
                f.a();
                break;
        }
    }
}
