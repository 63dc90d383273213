/*
 * Common parent for the app's activities. It adds nothing to AppCompatActivity.
 */
package com.britetro.nasatv.activities;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
