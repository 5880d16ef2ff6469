/*
 * Contact screen whose title comes from the contactus string. The back icon finishes the activity,
 * and tapping the phone row opens the dialer with a fixed number filled in. ACTION_DIAL only shows
 * the number; the user must place the call.
 */
package com.draladex.commuter.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.BaseLocalizedActivity;

import com.draladex.R;

public class ConatctWithUsActivity extends BaseLocalizedActivity {
    public TextView titleText,phoneText;
    public ImageView backButton;
    public LinearLayout phoneLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactwithus);

        titleText = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.img_back);
        phoneLayout = (LinearLayout) findViewById(R.id.lnPhoneNo);
        LinearLayout emailLayout=(LinearLayout)findViewById(R.id.lnEmail);
        phoneText=(TextView)findViewById(R.id.txtPhoneNo);

        // The builder holds nothing beyond the one string, so the title is just the resource text.
        StringBuilder stringBuilder = new StringBuilder("");
        stringBuilder.append(getResources().getString(R.string.contactus));
        titleText.setText(stringBuilder.toString());

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
        phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // The dialed number is fixed in code; the text shown in phoneText is not read.
               String no="0000000000";
                String telPhone = "tel";

                    Intent i = new Intent(Intent.ACTION_DIAL,
                            Uri.fromParts(telPhone, no, null));
                    startActivity(i);

            }
        });

    }

}
