/*
 * Inflates the activity_push layout and builds a binding from its root plus seven required child
 * views. inflate looks up each child in a fixed order and constructs the object only when every
 * one is found. The first child that is not found stops the chain, and the method throws a
 * NullPointerException that names that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lvdouiqjj6.android.tv.R;

import callback.AppUtils;

public final class PushBinding implements ViewBinding {
    public final @NonNull LinearLayout rootLayout;
    public final @NonNull TextView clipView;
    public final @NonNull TextView clipGroupView;
    public final @NonNull ImageView codeView;
    public final @NonNull ImageView codeGroupView;
    public final @NonNull LinearLayout groupLayout;
    public final @NonNull TextView infoView;
    public final @NonNull TextView infoGroupView;

    public PushBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull TextView clipView,
        @NonNull TextView clipGroupView,
        @NonNull ImageView codeView,
        @NonNull ImageView codeGroupView,
        @NonNull LinearLayout groupLayout,
        @NonNull TextView infoView,
        @NonNull TextView infoGroupView
    ) {
        this.rootLayout = rootLayout;
        this.clipView = clipView;
        this.clipGroupView = clipGroupView;
        this.codeView = codeView;
        this.codeGroupView = codeGroupView;
        this.groupLayout = groupLayout;
        this.infoView = infoView;
        this.infoGroupView = infoGroupView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root's layout_ attributes have no
     * parent to be resolved against, and the caller decides where the view goes. The method throws
     * rather than returning null when a required child is absent.
     */
    public static PushBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_push, null, false);
        // viewId always holds the id of the lookup in progress, so after a failed lookup it still
        // names the view that was not found. For example, if clip and clipGroup are found but code
        // is not, the chain falls through with viewId equal to R.id.code.
        int viewId = R.id.clip;
        TextView clipView = (TextView) AppUtils.findChildViewById(root, viewId);
        if (clipView != null) {
            viewId = R.id.clipGroup;
            TextView clipGroupView = (TextView) AppUtils.findChildViewById(root, viewId);
            if (clipGroupView != null) {
                viewId = R.id.code;
                ImageView codeView = (ImageView) AppUtils.findChildViewById(root, viewId);
                if (codeView != null) {
                    viewId = R.id.codeGroup;
                    ImageView codeGroupView = (ImageView) AppUtils.findChildViewById(root, viewId);
                    if (codeGroupView != null) {
                        viewId = R.id.group;
                        LinearLayout groupLayout = (LinearLayout) AppUtils.findChildViewById(root, viewId);
                        if (groupLayout != null) {
                            viewId = R.id.info;
                            TextView infoView = (TextView) AppUtils.findChildViewById(root, viewId);
                            if (infoView != null) {
                                viewId = R.id.infoGroup;
                                TextView infoGroupView = (TextView) AppUtils.findChildViewById(root, viewId);
                                if (infoGroupView != null) {
                                    // Assumes the top element of activity_push is a LinearLayout.
                                    // If it is not, this cast throws a ClassCastException.
                                    LinearLayout rootLayout = (LinearLayout) root;
                                    return new PushBinding(rootLayout, clipView, clipGroupView, codeView, codeGroupView, groupLayout, infoView, infoGroupView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. The message is built from viewId's
        // resource name, so in the example above it reads "Missing required view with ID: "
        // followed by the full resource name of code.
        String resourceName = root.getResources().getResourceName(viewId);
        String missing = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missing);
    }
}
