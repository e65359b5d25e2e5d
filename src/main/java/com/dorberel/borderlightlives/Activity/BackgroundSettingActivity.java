package com.dorberel.borderlightlives.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class BackgroundSettingActivity extends AppCompatActivity {
}
