// Stand-in for EventBus's @Subscribe: marks a one-parameter method that receives posted events of its parameter type.
package zc;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface i_2 {
    ThreadMode threadMode() default ThreadMode.POSTING;
}
