package app.commuter.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import b.b.c.h_2;
import b.k.d_2;
import b.m.a.k;

import java.util.Objects;

/**
 * Subclasses supply a layout and binding setup. onCreateView is final, so inflation always runs
 * here.
 */
public abstract class BaseBindingFragment extends Fragment {

  public h_2 activity;
  public ViewDataBinding binding;

  /**
   * Reads activity, so call this only after onCreateView has set it.
   */
  public void replaceFragment(Fragment old, int container, Fragment replacement) {
    k manager = (k) activity.y();
    Objects.requireNonNull(manager);
    b.m.a.a_2 transaction = new b.m.a.a_2(manager);
    transaction.o(old);
    transaction.g(container, replacement, replacement.getClass().getSimpleName(), 1);
    transaction.c(replacement.getClass().getSimpleName());
    transaction.d();
  }
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    int layoutId = getLayoutId();
    // Not attached to the container; the fragment framework adds the returned view.
    binding = d_2.b(null, inflater.inflate(layoutId, container, false), layoutId);
    // activity comes from the inflated view's context and is set only once this runs.
    activity = (h_2) binding.g.getContext();
    setupBinding(binding);
    return binding.g;
  }
  public abstract int getLayoutId();
  public abstract void setupBinding(ViewDataBinding binding);

}
