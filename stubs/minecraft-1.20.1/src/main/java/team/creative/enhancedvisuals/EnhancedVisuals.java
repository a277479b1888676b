// Stand-in for Enhanced Visuals' mod class: its event handler.
package team.creative.enhancedvisuals;

import team.creative.enhancedvisuals.common.event.VisualEventHandler;

public class EnhancedVisuals {
    public static final VisualEventHandler EVENTS = new VisualEventHandler();
}
