// Stand-in for MultiType-FilePicker 1.0.8's ImagePickActivity: picks images through the system picker (ACTION_GET_CONTENT image/*)
// and returns copies in the cache as an ImageFile list under "ResultPickImage"; "MaxNumber" caps the count. No camera tile.
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImagePickActivity extends Activity {

    private static final int PICK_IMAGE = 1;
    private int maxNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only MaxNumber is read; other extras that the real activity reads, such as its camera
        // switch, have no effect here.
        maxNumber = getIntent().getIntExtra("MaxNumber", 9);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxNumber > 1), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) return;
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<ImageFile> images = new ArrayList<>();
        for (Uri uri : uris) {
            // Picks beyond MaxNumber are dropped without notice, because the system picker cannot
            // cap a multiple selection the way the real grid does.
            String path = images.size() < maxNumber ? toFile(uri) : null;
            if (path != null) images.add(new ImageFile(path));
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", images));
        finish();
    }

    // A file: Uri is used as it is; content is copied to a file in the cache, keeping its display name.
    private String toFile(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String name = uri.getLastPathSegment();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) name = cursor.getString(0);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        File dir = new File(getCacheDir(), "picked/" + System.nanoTime());
        File out = new File(dir, new File(name == null ? "image" : name).getName());
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            dir.mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
            }
            return out.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
