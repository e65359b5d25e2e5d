package com.dorberel.borderlightlives.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class AddNameActivity extends AppCompatActivity {
}
