// Stand-in for the QuickJS engine's function handle; records the arguments of each call.
package com.whl.quickjs.wrapper;

import java.util.ArrayList;
import java.util.List;

public class JSFunction {

    public final List<Object[]> calls = new ArrayList<>();

    public Object call(Object... args) {
        calls.add(args);
        return null;
    }
}
