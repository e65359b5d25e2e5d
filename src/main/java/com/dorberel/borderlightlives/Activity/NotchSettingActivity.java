package com.dorberel.borderlightlives.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class NotchSettingActivity extends AppCompatActivity {
}
