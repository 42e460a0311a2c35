/*
 * Stand-in for the camera library's flash control (the camera is a device; its library is not used
 * here).
 */
package controls;

public enum FlashMode {
    OFF, TORCH
}
