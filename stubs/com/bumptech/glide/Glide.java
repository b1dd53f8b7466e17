// Stand-in for Glide's entry point: b(context).c(activity) and with(fragment) give a request manager (e_2).
package com.bumptech.glide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

public final class Glide {
    public static Glide b(Context context) {
        return new Glide();
    }

    public e_2 c(Activity activity) {
        return new e_2();
    }

    public static e_2 with(Fragment fragment) {
        return new e_2();
    }
}
