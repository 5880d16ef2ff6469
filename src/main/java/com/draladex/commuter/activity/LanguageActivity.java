/*
 * Lets the user choose English, Hindi or Gujarati from a data-bound radio group and applies the
 * choice. onCreate passes the stored language code to the binding. A click on valueView maps the
 * checked button to a code, stores it through SessionHelper, applies the locale, sends the local
 * broadcast "app_language_changed" and closes the screen. The toolbar's back icon reaches onClick
 * through the included layout.
 */
package com.draladex.commuter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.draladex.R;
import app.listeners.BaseLocalizedActivity;
import app.ui.binding.RadioSelectionBinding;
import app.util.SessionHelper;

public class LanguageActivity extends BaseLocalizedActivity implements
                                      RadioGroup.OnCheckedChangeListener,
                                      View.OnClickListener {

  RadioSelectionBinding binding;
  RadioButton           selectedRadioButton;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_language);

    binding.includedLayout.setTitle(getString(R.string.language));
    binding.includedLayout.setClickListener(this);

    final String selectedLanguages = SessionHelper.getLanguage(this);
    System.out.println("SelectedLanguages : " + selectedLanguages);

    binding.radioGroup.setOnCheckedChangeListener(this);
    // The binding receives the stored code; the layout decides which button that checks.
    binding.setSelectedValue(selectedLanguages);

    binding.valueView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          int selectedId = binding.radioGroup.getCheckedRadioButtonId();
          // With no button checked the id is -1, findViewById returns null and getId throws. The
          // catch below then shows the select-language toast and the screen stays open.
          selectedRadioButton = (RadioButton) findViewById(selectedId);
          if (selectedRadioButton.getId() == R.id.rb_english) {
            SessionHelper.setLanguage(LanguageActivity.this,
                    "en");
          }
          else if (selectedRadioButton.getId() == R.id.rb_hindi) {
            SessionHelper.setLanguage(LanguageActivity.this,
                    "hi");
          }
          else if (selectedRadioButton.getId() == R.id.rb_gujarati) {
            SessionHelper.setLanguage(LanguageActivity.this,
                    "gu");
          }

          // The locale is applied only after the new code is stored.
          SessionHelper.applyLocale(LanguageActivity.this);

          binding.includedLayout.setTitle(getString(R.string.language));
          binding.labelView.setText(getString(R.string.select_language));
          // Lets screens registered with LocalBroadcastManager react to the change before this one
          // finishes.
          LocalBroadcastManager.getInstance(LanguageActivity.this).sendBroadcast(new Intent("app_language_changed"));
          finish();
        }
        catch (Exception e) {
          e.printStackTrace();
          Toast.makeText(LanguageActivity.this, R.string.select_language, Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {

  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.img_back) {
      // Going through the dispatcher lets any registered back callbacks run before the activity
      // closes.
      getOnBackPressedDispatcher().onBackPressed();
    }
  }

}
