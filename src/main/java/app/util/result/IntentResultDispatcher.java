package app.util.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A headless fragment that starts intent for a result once it is added, hands a successful
 * result's data to the callback and then removes itself.
 */
public class IntentResultDispatcher extends Fragment {

    static final int REQUEST_CODE = 1;

    Intent intent;
    ActivityResultCallback callback;

    public IntentResultDispatcher() {
    }

    public IntentResultDispatcher(Activity activity, Intent intent, ActivityResultCallback callback) {
        this.intent = intent;
        this.callback = callback;
    }

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (no intent), this fragment has nothing to start.
        if (savedInstanceState == null && intent != null) {
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null && callback != null) {
            callback.onResult(data);
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    public interface ActivityResultCallback {
        void onResult(Intent data);
    }
}
