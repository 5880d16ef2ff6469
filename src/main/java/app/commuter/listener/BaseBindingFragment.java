/*
 * Base fragment for screens built with data binding. onCreateView is final, so a subclass only
 * supplies a layout id and a setupBinding hook, and these run in that order. The inflated binding
 * and the host activity are kept in public fields, and replaceFragment uses that activity to stack
 * a new fragment over an old one.
 */
package app.commuter.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;

public abstract class BaseBindingFragment extends Fragment {

  public AppCompatActivity activity;
  public ViewDataBinding binding;

  public void replaceFragment(Fragment old, int container, Fragment replacement) {
    FragmentManager manager = activity.getSupportFragmentManager();
    Objects.requireNonNull(manager);
    FragmentTransaction transaction = manager.beginTransaction();
    // The old fragment is hidden rather than removed, so popping this back-stack entry takes the
    // replacement away and shows the old fragment again.
    transaction.hide(old);
    transaction.add(container, replacement, replacement.getClass().getSimpleName());
    transaction.addToBackStack(replacement.getClass().getSimpleName());
    transaction.commit();
  }
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    int layoutId = getLayoutId();
    binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
    // activity is null until this line runs, so replaceFragment can only be called after
    // onCreateView.
    activity = (AppCompatActivity) binding.getRoot().getContext();
    setupBinding(binding);
    return binding.getRoot();
  }
  public abstract int getLayoutId();
  public abstract void setupBinding(ViewDataBinding binding);

}
