package com.dorberel.borderlightlives.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class BorderSettingActivity extends AppCompatActivity {
}
