/*
 * Supplies OptionsActivity with a single on/off option keyed danmu.
 */
package com.lvdoui6.android.tv.ui.activity;

/** Danmu settings: on/off. */
public class SettingDanmuActivity extends OptionsActivity {
    @Override
    Option[] options() {
        return new Option[]{new Option("danmu", "弹幕")};
    }
}
