package app.smartcard.registration;

import android.Manifest;

import com.draladex.R;

import java.lang.ref.WeakReference;

/**
 * Checks storage read permission before opening the image picker for step three.
 */
public final class ImagePickPermissionHelper {

    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static void checkStoragePermissionAndPick(final CardRegistrationStepThreeFragment fragment,
                                                     final int requestCode) {
        b.m.a.e_2 act = fragment.p0();
        // Already granted: the picker opens at once and no callback is stored.
        if (h.a.c_2.a(act, STORAGE_PERMISSIONS)) {
            fragment.launchImagePicker(requestCode);
        } else {
            // Kept in a static field for later use. It holds the fragment only weakly, so a
            // destroyed fragment is not kept alive and its callbacks do nothing.
            pendingCallback = new ImagePickPermissionCallback(fragment, requestCode);
            boolean shouldExplain = false;
            // If any permission calls for an explanation, the rationale dialog is shown first
            // instead of requesting directly.
            for (String permission : STORAGE_PERMISSIONS) {
                b.m.a.i_2 host = fragment.u;
                if (host != null && host.n(permission)) {
                    shouldExplain = true;
                    break;
                }
            }

            h.a.a_2 callback = pendingCallback;
            if (shouldExplain) {
                b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(fragment.activity);
                builder.b(R.string.permission_storage_rationale);
                builder.e(R.string.grant, new PermissionGrantClickListener(fragment, callback));
                builder.c(R.string.cancel, new PermissionCancelClickListener(fragment, callback));
                builder.h();
            } else {
                // Request code 5 is also used by the callback's request, so both paths share one
                // result code.
                fragment.o0(STORAGE_PERMISSIONS, 5);
            }
        }
    }

    public static h.a.a_2 pendingCallback;

    /**
     * Holds the fragment and the picker request code. One method requests the permission and the
     * other opens the picker with the stored code.
     */
    public static final class ImagePickPermissionCallback implements h.a.a_2 {

        public final WeakReference<CardRegistrationStepThreeFragment> fragmentRef;
        public final int requestCode;

        public ImagePickPermissionCallback(CardRegistrationStepThreeFragment fragment, int requestCode) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.requestCode = requestCode;
        }

        @Override
        public void a() {
            CardRegistrationStepThreeFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            fragment.o0(ImagePickPermissionHelper.STORAGE_PERMISSIONS, 5);
        }

        @Override
        public void b() {
            CardRegistrationStepThreeFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            fragment.launchImagePicker(requestCode);
        }

        @Override
        public void cancel() {
        }
    }

}
