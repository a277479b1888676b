// Stand-in: FML 1.12.2 side marker.
package net.minecraftforge.fml.relauncher;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
public @interface SideOnly {
	Side value();
}
