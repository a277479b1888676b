// Stand-in for FML 1.12.2's side marker.
package net.minecraftforge.fml.relauncher;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
public @interface SideOnly {
    Side value();
}
