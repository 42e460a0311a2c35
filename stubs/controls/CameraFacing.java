/*
 * Stand-in for the camera library's facing control (the camera is a device; its library is not
 * used here).
 */
package controls;

public enum CameraFacing {
    BACK, FRONT
}
