/*
 * Third page of the smart card registration form, collecting an ID proof type, up to two ID proof
 * images and a passport photo. On view creation it requests the proof types from the API;
 * IdProofTypesCallback fills idProofTypes for the bottom sheet, and IdProofSelectListener stores
 * the pick in selectedIdProof. Image taps go through ImagePickPermissionHelper, which calls
 * launchImagePicker. The picked file returns to onActivityResult with request code 122 for the
 * proof slot saved in pendingImageIndex, or 121 for the passport photo. Next validates, copies the
 * fields into the activity's shared request and moves to step4Fragment.
 */
package app.smartcard.registration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;

import smartcard.recharge.list.IdProofTypeAdapter;
import app.api.ApiClient;
import app.ui.binding.IdProofBinding;
import app.ui.binding.TypeFilterBinding;
import app.commuter.listener.BaseBindingFragment;
import app.util.ToastHelper;
import app.api.ParamMapFactory;

import com.draladex.R;
import com.draladex.commuter.activity.smart_card.register_application.NewSmartCardRegistrationActivity;
import com.draladex.commuter.api.bean.smart_card_recharge.IdProofTypesResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.NewSmartCardRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class CardRegistrationStepThreeFragment extends BaseBindingFragment implements View.OnClickListener, ProofImageAdapter.ProofClickListener {

    /**
     * Names compressed files by local time down to the second, so two compressions within the same
     * second produce the same name, and the later file overwrites the earlier one.
     */
    public static final SimpleDateFormat IMAGE_TIMESTAMP_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

    public IdProofBinding idProofBinding;
    /**
     * IdProofTypesCallback clears and refills this list rather than reassigning it, so an adapter
     * built on it sees the fetched entries.
     */
    public List<IdProofTypesResponse> idProofTypes = new ArrayList<>();
    public IdProofTypesResponse selectedIdProof;

    /**
     * Fixed slots, one per proof image, with null marking an empty slot. ProofImageAdapter holds
     * this same list, so setting a slot and notifying the adapter updates what is shown.
     */
    public List<String> imagePaths = new ArrayList<>();
    public ProofImageAdapter imageAdapter;
    public int maxImageCount = 2;
    /**
     * Slot chosen in onImageActionSelected before the picker starts; onActivityResult writes the
     * returned path into this slot.
     */
    public int pendingImageIndex;
    /**
     * Starts empty and becomes null after a delete; Next and onViewCreated treat both values as no
     * photo.
     */
    public String passportPhotoPath = "";

    @Override
    public void setupBinding(ViewDataBinding binding) {
        idProofBinding = (IdProofBinding) binding;
        idProofBinding.setClickHandler(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_registration_step_three;
    }

    /**
     * Action codes other than -1, 1 and 2 do nothing; 1 and 2 take the same path, remembering the
     * slot and requesting storage access before picking with request code 122.
     */
    public void onImageActionSelected(int index, int action) {
        // -1 clears the slot, 1 and 2 pick an image for it
        switch (action) {
            case -1:
                // Clearing keeps the slot as null instead of removing it, so the list stays at
                // maxImageCount entries and Next's get(0) and get(1) stay in range.
                imagePaths.set(index, null);
                imageAdapter.notifyDataSetChanged();
                break;

            case 1:
            case 2:
                pendingImageIndex = index;
                ImagePickPermissionHelper.checkStoragePermissionAndPick(this, 122);
                break;
        }
    }

    /**
     * Camera capture is offered and at most one image is returned, matching onActivityResult
     * reading only the first result.
     */
    public void launchImagePicker(int request) {
        Intent intent = new Intent(activity, ImagePickActivity.class);
        intent.putExtra("IsNeedCamera", true);
        intent.putExtra("MaxNumber", 1);
        startActivityForResult(intent, request);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // An empty list means a first visit, so it is seeded with maxImageCount nulls and the
        // adapter is created. A non-empty list means the fragment is shown again with its slots
        // kept, so the existing adapter is reattached to the new view.
        if (imagePaths.isEmpty()) {
            imagePaths.removeAll(Collections.singleton(null));
            for (int i = 0; i < maxImageCount; i++)
                imagePaths.add(null);
            refreshImageList();
        } else { // From Saved
            idProofBinding.imagesList.setAdapter(imageAdapter);
        }
        if (passportPhotoPath != null && !passportPhotoPath.isEmpty()) {
            showPassportPhoto(passportPhotoPath);
        }
        AppCompatActivity mActivity = activity;
        HashMap<String, Object> paramsMap = ParamMapFactory.createParams();

        final ApiClient client = new ApiClient(mActivity);
        // Runs on every view creation; each success replaces the proof type list, and a failure
        // only shows a toast.
        client.sendTypedRequest(1, paramsMap, "https://api.example/CommuterAPI//api/SmartCard/GetIDProofTypes",
                new IdProofTypesCallback(this, mActivity), IdProofTypesResponse.class);
    }

    public final void showPassportPhoto(String path) {
        // Storing the path here lets onViewCreated redisplay the photo later and lets Next read
        // the same path that is shown.
        passportPhotoPath = path;
        RequestManager manager = Glide.with(activity);
        File photoFile = new File(path);
        Objects.requireNonNull(manager);
        // Loads the photo file into the preview image
        RequestBuilder<Drawable> builder = manager.asDrawable();
        builder.load(photoFile);
        builder.into(idProofBinding.idProofImage.avatar);
        idProofBinding.idProofImage.avatarBadge.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 122:
                if (resultCode == Activity.RESULT_OK) {
                    List<ImageFile> imagePathList = data.getParcelableArrayListExtra("ResultPickImage");
                    if ((imagePathList != null) && !imagePathList.isEmpty()) {

                        try {
                            File compressedImageFile = compressImage(activity, imagePathList.get(0).getPath());
                            // Size is measured on the compressed copy, and the long division
                            // truncates before the float conversion: 1,049,599 bytes gives 1024
                            // and is accepted, while 1,049,600 bytes gives 1025 and shows the size
                            // toast.
                            float imageSizeInKb = compressedImageFile.length() / 1024;
                            if (imageSizeInKb <= 1024) {
                                // The slot receives the picked file's own path, while the passport
                                // branch below keeps the compressed copy's path.
                                imagePaths.set(pendingImageIndex, imagePathList.get(0).getPath());
                                if (!imagePaths.isEmpty()) {
                                    refreshImageList();
                                }
                            } else {
                                ToastHelper.showToast(activity, getString(R.string.image_size_too_large));
                            }
                        } catch (IOException e) {
                            // On an IOException from compression, the slot keeps its previous
                            // value.
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 121:
                if (resultCode == Activity.RESULT_OK) {
                    List<ImageFile> imagePathList = data.getParcelableArrayListExtra("ResultPickImage");
                    if ((imagePathList != null) && !imagePathList.isEmpty()) {
                        try {
                            File compressedImageFile = compressImage(activity, imagePathList.get(0).getPath());
                            float imageSizeInKb = compressedImageFile.length() / 1024;
                            if (imageSizeInKb <= 1024) {
                                showPassportPhoto(compressedImageFile.getPath());
                            } else {
                                ToastHelper.showToast(activity, getString(R.string.image_size_too_large));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    public final void refreshImageList() {
        // The adapter is built once, around imagePaths itself; later calls only notify it, because
        // slot changes are already made in the shared list.
        if (imageAdapter == null) {
            imageAdapter = new ProofImageAdapter(imagePaths, this);
            idProofBinding.imagesList.setAdapter(imageAdapter);
        } else {
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tie_id_proof: {
                BottomSheetDialog sheetDialog = new BottomSheetDialog(activity);
                View rootView = LayoutInflater.from(activity)
                        .inflate(R.layout.category_bottomsheet, null, false);
                TypeFilterBinding binding = (TypeFilterBinding) DataBindingUtil.bind(rootView);
                sheetDialog.setContentView(binding.getRoot());
                binding.noDataText.setText(R.string.select_id_proof_type);
                binding.searchVisibilityLayout.setVisibility(View.GONE);
                binding.typeList.addItemDecoration(new DividerItemDecoration(activity, 1));
                // The sheet lists whatever idProofTypes holds when it opens, so it is empty until
                // the API has answered; choosing an entry goes to IdProofSelectListener, which
                // also dismisses the sheet.
                IdProofTypeAdapter adapter = new IdProofTypeAdapter(idProofTypes, new IdProofSelectListener(this, sheetDialog));
                binding.typeList.setAdapter(adapter);
                sheetDialog.show();
                break;
            }
            case R.id.iv_id_proof:
                ImagePickPermissionHelper.checkStoragePermissionAndPick(this, 121);
                break;
            case R.id.iv_delete:
                Glide.with(activity).clear(idProofBinding.idProofImage.avatar);
                idProofBinding.idProofImage.avatarBadge.setVisibility(View.GONE);
                // With the path nulled, Next refuses to proceed until a new passport photo is
                // chosen.
                passportPhotoPath = null;
                break;
            case R.id.btn_next: {
                // Unlike the first step, these checks stop at the first failure, so each tap shows
                // one message, in the order proof type, then at least one proof image, then
                // passport photo.
                boolean valid = true;
                if (selectedIdProof == null) {
                    idProofBinding.idNumberLayout.setError(getString(R.string.please_select_id_proof_type));
                    valid = false;
                } else if ((imagePaths.get(0) == null) &&
                        (imagePaths.get(1) == null)) {
                    ToastHelper.showToast(activity, getString(R.string.please_select_id_proof_images));
                    valid = false;
                } else if ((passportPhotoPath == null) || passportPhotoPath.isEmpty()) {
                    ToastHelper.showToast(activity, getString(R.string.please_select_passport_photo));
                    valid = false;
                }


                if (valid) {
                    NewSmartCardRequest request = ((NewSmartCardRegistrationActivity) activity).request;
                    request.setIntIDProofTypeID(String.valueOf(selectedIdProof.getIntIDProofTypeID()));
                    // Only one proof image goes into the request: slot 0 when filled, otherwise
                    // slot 1; the validation above ensures one of them is set.
                    if (imagePaths.get(0) != null) {
                        request.setStrIDProof(imagePaths.get(0));
                    } else if (imagePaths.get(1) != null) {
                        request.setStrIDProof(imagePaths.get(1));
                    }
                    request.setStrPhotoProof(passportPhotoPath);
                    NewSmartCardRegistrationActivity activity = (NewSmartCardRegistrationActivity) getActivity();
                    activity.updateStepIndicator(3);
                    activity.scrollToTop();
                    replaceFragment(this, R.id.fragment_container, activity.step4Fragment);
                }
                break;
            }
            case R.id.tv_previous_step:
                activity.onBackPressed();
                break;
        }
    }

    /**
     * Re-encodes the image at path as JPEG quality 60 into a timestamped file under an
     * ImageCompressor folder in the cache and returns that file. It uses the internal cache when
     * the external cache directory is null. The stream is closed in finally even when writing
     * fails, and the IOException reaches the caller.
     */
    public static File compressImage(Context context, String path) throws IOException {
        Objects.requireNonNull(context, "Context must not be null.");
        // Get the cache directory.
        File cacheDirectory = context.getExternalCacheDir();
        if (cacheDirectory == null)
            // Fall back to application-based cache directory.
            cacheDirectory = context.getCacheDir();

        // Create the output directory as necessary.
        String cacheDirectoryPath = cacheDirectory.getAbsolutePath() + "/ImageCompressor";
        File directory = new File(cacheDirectoryPath);
        if (!directory.exists())
            //noinspection ResultOfMethodCallIgnored
            directory.mkdirs();

        File outputFile = new File(directory, IMAGE_TIMESTAMP_FORMAT.format(new Date()) + ".jpg");
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // The whole JPEG is built in memory first and then written in a single call.
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
        try {
            fileOutputStream.write(out.toByteArray());
            fileOutputStream.flush();
        } finally {
            fileOutputStream.close();
        }
        return outputFile;
    }

}
