/*
 * Shows the loading layout and immediately starts MainActivity from onCreate, without calling
 * finish, so MainActivity opens on top of this screen.
 */
package com.weldevan.mediaplayer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class LoadingActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        Intent startingIntent = new Intent(this, MainActivity.class);
        startActivity(startingIntent);
    }
}
