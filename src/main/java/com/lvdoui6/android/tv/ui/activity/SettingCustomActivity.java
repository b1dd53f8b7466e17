package com.lvdoui6.android.tv.ui.activity;

/** Custom settings: how the home screen and the video details look, and incognito mode. */
public class SettingCustomActivity extends OptionsActivity {
    @Override
    Option[] options() {
        return new Option[]{new Option("home_layout", "首页样式", "列表", "网格"), new Option("background", "详情背景", "纯色", "海报"), new Option("incognito", "无痕模式")};
    }
}
