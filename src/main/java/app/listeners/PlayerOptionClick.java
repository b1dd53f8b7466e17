/*
 * Cycles one player option per click, chosen by mode. Mode 0 steps the scale index, mode 1 steps
 * the decode index of the current player, and any other mode toggles captions. Each case stores
 * the new value first and then shows its label from the activity's matching array.
 */
package app.listeners;

import android.view.View;

import com.lvdoui6.android.tv.ui.activity.SettingPlayerActivity;

import prefs.Prefs;
import setting.AppSettings;

public final class PlayerOptionClick implements View.OnClickListener {
    public final int mode;
    public final SettingPlayerActivity activity;

    public PlayerOptionClick(SettingPlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                int scale = AppSettings.getScale();
                // With four scales, 3 wraps to 0 and 1 becomes 2.
                int index = scale == activity.scales.length - 1 ? 0 : scale + 1;
                Prefs.put("scale", index);
                activity.mBinding.scaleText.setText(activity.scales[index]);
                break;
            }
            case 1: {
                SettingPlayerActivity sa = activity;
                int player = AppSettings.getPlayer();
                // Decode is kept per player, so the value stepped here belongs to whichever player
                // is currently selected.
                int decode = AppSettings.getDecode(player);
                int index = decode == sa.decodes.length - 1 ? 0 : decode + 1;
                AppSettings.putDecode(player, index);
                sa.mBinding.decodeText.setText(sa.decodes[index]);
                break;
            }
            default: {
                Prefs.put("caption", !AppSettings.isCaption());
                // Reads the caption flag again after writing it, so the label index is 1 when
                // captions are now on and 0 when off.
                activity.mBinding.captionText.setText(activity.captions[AppSettings.isCaption() ? 1 : 0]);
                break;
            }
        }
    }
}
