/*
 * Gates the image picker behind the READ_EXTERNAL_STORAGE permission for the third registration
 * step. When the permission is held, the picker launches at once with the caller's request code.
 * Otherwise an ImagePickPermissionCallback is kept in pendingCallback, and either a rationale
 * dialog whose buttons call its proceed or cancel is shown, or the permission is requested
 * directly with request code 5. The callback holds the fragment weakly, so its methods do nothing
 * once the fragment is gone.
 */
package app.smartcard.registration;

import android.Manifest;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.draladex.R;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

public final class ImagePickPermissionHelper {

    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static void checkStoragePermissionAndPick(final CardRegistrationStepThreeFragment fragment,
                                                     final int requestCode) {
        FragmentActivity act = fragment.requireActivity();
        if (PermissionUtils.hasSelfPermissions(act, STORAGE_PERMISSIONS)) {
            fragment.launchImagePicker(requestCode);
        } else {
            // Replaces any earlier pending request, so only the latest request code, slot or
            // passport photo, is remembered.
            pendingCallback = new ImagePickPermissionCallback(fragment, requestCode);
            boolean shouldExplain = false;
            for (String permission : STORAGE_PERMISSIONS) {
                // The rationale dialog is shown if any listed permission needs one.
                if (fragment.shouldShowRequestPermissionRationale(permission)) {
                    shouldExplain = true;
                    break;
                }
            }

            GrantableRequest callback = pendingCallback;
            if (shouldExplain) {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
                builder.setMessage(R.string.permission_storage_rationale);
                builder.setPositiveButton(R.string.grant, new PermissionGrantClickListener(fragment, callback));
                builder.setNegativeButton(R.string.cancel, new PermissionCancelClickListener(fragment, callback));
                builder.show();
            } else {
                fragment.requestPermissions(STORAGE_PERMISSIONS, 5);
            }
        }
    }

    public static GrantableRequest pendingCallback;

    public static final class ImagePickPermissionCallback implements GrantableRequest {

        /**
         * Held weakly so that the static pendingCallback does not keep a finished fragment
         * reachable; each method returns early when get() yields null.
         */
        public final WeakReference<CardRegistrationStepThreeFragment> fragmentRef;
        public final int requestCode;

        public ImagePickPermissionCallback(CardRegistrationStepThreeFragment fragment, int requestCode) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.requestCode = requestCode;
        }

        @Override
        public void proceed() {
            CardRegistrationStepThreeFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            fragment.requestPermissions(ImagePickPermissionHelper.STORAGE_PERMISSIONS, 5);
        }

        @Override
        public void grant() {
            CardRegistrationStepThreeFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            fragment.launchImagePicker(requestCode);
        }

        @Override
        public void cancel() {
        }
    }

}
