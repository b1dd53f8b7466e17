// Stand-in for EventBus: j registers a subscriber's @i_2 methods, l unregisters, f posts an event to every method whose parameter type matches.
package zc;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class c_2 {
    private static final c_2 DEFAULT = new c_2();

    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();

    public static c_2 b() {
        return DEFAULT;
    }

    public synchronized void j(Object subscriber) {
        // Registering the same subscriber twice is silently ignored here, where EventBus throws; a
        // subscriber with no annotated methods is also accepted, which EventBus rejects.
        if (subscribers.containsKey(subscriber)) return;
        List<Method> methods = new ArrayList<>();
        for (Class<?> type = subscriber.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(i_2.class) && method.getParameterCount() == 1 && !method.isBridge()) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        subscribers.put(subscriber, methods);
    }

    public synchronized void l(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void f(Object event) {
        Map<Object, List<Method>> copy;
        synchronized (this) {
            copy = new LinkedHashMap<>(subscribers);
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        copy.forEach((subscriber, methods) -> {
            for (Method method : methods) {
                if (!method.getParameterTypes()[0].isInstance(event)) continue;
                ThreadMode mode = method.getAnnotation(i_2.class).threadMode();
                Runnable call = () -> deliver(subscriber, method, event);
                // BACKGROUND and ASYNC methods run on the posting thread here, while EventBus
                // hands them to its background threads.
                if (mode == ThreadMode.MAIN_ORDERED || (mode == ThreadMode.MAIN && !onMain)) new Handler(Looper.getMainLooper()).post(call);
                else call.run();
            }
        });
    }

    private void deliver(Object subscriber, Method method, Object event) {
        synchronized (this) {
            if (!subscribers.containsKey(subscriber)) return;
        }
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            // A subscriber's exception reaches the poster here, while EventBus by default logs it
            // and continues.
            if (e.getCause() instanceof RuntimeException cause) throw cause;
            if (e.getCause() instanceof Error cause) throw cause;
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
