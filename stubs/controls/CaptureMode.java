/*
 * Stand-in for the camera library's capture mode control (the camera is a device; its library is
 * not used here).
 */
package controls;

public enum CaptureMode {
    PICTURE, VIDEO
}
