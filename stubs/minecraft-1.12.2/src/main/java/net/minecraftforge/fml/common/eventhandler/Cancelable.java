// Stand-in: Forge 1.12.2 cancelable event marker.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface Cancelable {
}
