// Stand-in for AutoLayout's AutoLayoutActivity (com.zhy.autolayout; not served by any registry here):
// the app's screens extend it; here it is a plain AppCompatActivity with no screen-size scaling.
package com.zhy.autolayout;

import androidx.appcompat.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
