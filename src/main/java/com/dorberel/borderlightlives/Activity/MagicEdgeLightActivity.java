package com.dorberel.borderlightlives.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class MagicEdgeLightActivity extends AppCompatActivity {
    public static void abc() {
    }
}
