package com.syvemex.learnspanish.activity;

import android.support.v7.app.AppCompatActivity;

// TODO #9: the ten grammar topic tabs.
public class GrammarActivity extends AppCompatActivity {
}
