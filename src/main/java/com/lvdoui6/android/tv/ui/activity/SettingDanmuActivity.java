package com.lvdoui6.android.tv.ui.activity;

/** Danmu settings: on/off, text size and speed. */
public class SettingDanmuActivity extends OptionsActivity {
    @Override
    Option[] options() {
        return new Option[]{new Option("danmu", "弹幕"), new Option("danmu_size", "字号", "小", "中", "大"), new Option("danmu_speed", "速度", "慢", "中", "快")};
    }
}
