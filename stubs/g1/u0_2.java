// Stand-in for androidx.fragment's FragmentViewLifecycleOwner: the lifecycle of a fragment's view.
package g1;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class u0_2 implements LifecycleOwner {
    final Lifecycle lifecycle = new Lifecycle();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
