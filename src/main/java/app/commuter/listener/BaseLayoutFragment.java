/*
 * Inflates the layout id that a subclass supplies, without attaching it to the container. It keeps
 * the host activity, read from the root view's context, in a public field for subclasses.
 */
package app.commuter.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseLayoutFragment extends Fragment {

  public AppCompatActivity activity;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(getLayoutId(), container, false);
    activity = (AppCompatActivity) rootView.getContext();
    return rootView;
  }

  public abstract int getLayoutId();

}
