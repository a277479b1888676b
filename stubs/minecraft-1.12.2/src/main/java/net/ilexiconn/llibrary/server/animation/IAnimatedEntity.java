// Stand-in: LLibrary animated entity marker.
package net.ilexiconn.llibrary.server.animation;

public interface IAnimatedEntity {
}
