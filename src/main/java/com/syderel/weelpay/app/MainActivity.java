/*
 * A startup relay that shows activity_main2, starts StartScreen at once, and finishes itself so
 * Back from StartScreen does not return here.
 */
package com.syderel.weelpay.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syderel.weelpay.activitys.StartScreen;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        startActivity(new Intent(MainActivity.this, StartScreen.class));
        finish();
    }
}
