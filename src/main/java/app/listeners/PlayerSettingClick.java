/*
 * Dispatches player setting clicks by mode. Mode 0 opens PlayerDialog and mode 1 cycles the flag
 * index. Mode 2 cycles the player, refreshes both labels and calls updatePlayer. Any other mode
 * goes to the activity's onItemClick. Arrow-form cases do not fall through, so each click runs
 * exactly one branch.
 */
package app.listeners;

import android.view.View;

import com.lvdoui6.android.tv.ui.activity.SettingPlayerActivity;

import dialog.PlayerDialog;
import prefs.Prefs;
import setting.AppSettings;

public final class PlayerSettingClick implements View.OnClickListener {
    public final int mode;
    public final SettingPlayerActivity activity;

    public PlayerSettingClick(SettingPlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> new PlayerDialog(activity).show();
            case 1 -> {
                int flag = AppSettings.getFlag();
                int index = flag == activity.flags.length - 1 ? 0 : flag + 1;
                Prefs.put("flag", index);
                activity.mBinding.flagText.setText(activity.flags[index]);
            }
            case 2 -> {
                SettingPlayerActivity sa = activity;
                int player = AppSettings.getPlayer();
                // With three players, 2 wraps to 0 and 0 becomes 1.
                int index = player == sa.players.length - 1 ? 0 : player + 1;
                AppSettings.putPlayer(index);
                sa.mBinding.playerText.setText(sa.players[index]);
                // The decode label is looked up with the new player index, since each player keeps
                // its own decode value.
                sa.mBinding.decodeText.setText(sa.decodes[AppSettings.getDecode(index)]);
                sa.updatePlayer();
            }
            default -> activity.onItemClick(v);
        }
    }
}
