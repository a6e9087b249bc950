package com.zenvabex.yi.guan.activity;

/**
 * The web screen under its own name, opened from the teaching tab.
 */
public class Web2Activity extends WebActivity {
}
