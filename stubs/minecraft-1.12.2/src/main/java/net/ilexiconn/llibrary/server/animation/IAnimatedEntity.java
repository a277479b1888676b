// Stand-in for LLibrary's animated entity marker.
package net.ilexiconn.llibrary.server.animation;

public interface IAnimatedEntity {
}
