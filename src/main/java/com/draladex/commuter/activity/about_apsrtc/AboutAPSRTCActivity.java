/*
 * Builds the about screen: it loads the layout, finds the toolbar, back button, floating button,
 * e-ticketing and queries views, and sets the toolbar title. It hands each clickable view to a
 * listener object that receives this activity. It then reads the installed app's version name from
 * the PackageManager and shows it as "Version <name>".
 */
package com.draladex.commuter.activity.about_apsrtc;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.about.AboutDialogListener;
import app.listeners.about.CloseClickListener;
import app.commuter.core.listeners.about.ETicketingClickListener;
import app.commuter.core.listeners.about.QueriesClickListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draladex.R;

public class AboutAPSRTCActivity extends AppCompatActivity {

    public static final int NO_FLAG = 0;
    /**
     * These view fields stay null until onCreate has run setContentView and the lookups below.
     */
    public TextView toolbarTitle,eTicketingText, queriesText, versionText;
    public FloatingActionButton floatingButton;
    public ImageView backButton;
    public Dialog dialog;
    public String versionName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_apsrtc);

        backButton = (ImageView)findViewById(R.id.img_back);
        floatingButton = (FloatingActionButton)findViewById(R.id.fab);
        toolbarTitle = (TextView)findViewById(R.id.tv_toolbar_title);
        eTicketingText = (TextView)findViewById(R.id.tv_AboutAPSRTCActivity_eTicketing);
        queriesText = (TextView)findViewById(R.id.tv_AboutAPSRTCActivity_queries);
        versionText = (TextView)findViewById(R.id.btn_versionName);

        toolbarTitle.setText("About Transit Corp");
        backButton.setOnClickListener(new CloseClickListener(this));
        floatingButton.setOnClickListener(new AboutDialogListener(this));
        eTicketingText.setOnClickListener(new ETicketingClickListener(this));
        queriesText.setOnClickListener(new QueriesClickListener(this));

        try {
            // The flags argument 0 requests the basic package info. If the package lookup throws,
            // versionName stays null, and the StringBuilder append below then writes "Version
            // null".
            versionName = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionText.setText(new StringBuilder("Version ").append(versionName).toString());
        System.out.println("showversionName : "+versionName);

    }


}
