/*
 * Inflates the buffer layout without a parent and makes it the content of a plain Dialog, so
 * binding.slider can be reached as soon as the constructor returns.
 */
package dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.slider.Slider;
import com.lvdoui6.android.tv.ui.activity.SettingPlayerActivity;
import com.lvdouiqjj6.android.tv.R;

/** The exo player's buffer size (1..15, "exo_buffer") on a slider. */
public final class BufferDialog {
    public final SettingPlayerActivity activity;
    public final Binding binding;
    /**
     * No listeners are set here; SliderKeyListener and SliderChangeListener take this dialog as
     * their target.
     */
    public final Dialog dialog;

    public BufferDialog(SettingPlayerActivity activity) {
        this.activity = activity;
        this.binding = new Binding(LayoutInflater.from(activity).inflate(R.layout.dialog_buffer, null));
        this.dialog = new Dialog(activity);
        dialog.setContentView(binding.root);
    }

    public static final class Binding {
        public final View root;
        public final Slider slider;

        Binding(View root) {
            this.root = root;
            slider = root.findViewById(R.id.slider);
        }
    }
}
